package com.garvavio.mobile.ui.activity;

import android.view.View;

import butterknife.a.b_2;

/**
 * Routes a bound click to RegisterActivity.onViewClicked, passing the clicked view through
 * unchanged.
 */
class RegisterActivityClickListener extends b_2 {
  final RegisterActivity_ViewBinding binding;

  final RegisterActivity activity;

  RegisterActivityClickListener(RegisterActivity_ViewBinding binding, RegisterActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void a(View view) {
    activity.onViewClicked(view);
  }
}
