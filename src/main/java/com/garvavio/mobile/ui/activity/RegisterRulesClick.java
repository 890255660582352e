/*
 * Click adapter for RegisterActivity, a twin of RegisterRuleClick. Both share onViewClicked, so
 * the tapped view alone decides the branch that runs.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes a bound click to RegisterActivity.onViewClicked, passing the clicked view through
 * unchanged.
 */
class RegisterRulesClick extends DebouncingOnClickListener {
  final RegisterActivity_ViewBinding binding;

  final RegisterActivity activity;

  RegisterRulesClick(RegisterActivity_ViewBinding binding, RegisterActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
