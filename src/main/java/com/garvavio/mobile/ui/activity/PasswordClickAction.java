/*
 * Routes a debounced click to PasswordActivity.onViewClicked; the clicked view is not passed on,
 * so every view wired to this listener triggers the same action.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PasswordClickAction extends DebouncingOnClickListener {
  final PasswordActivity_ViewBinding viewBinding;

  final PasswordActivity activity;

  PasswordClickAction(PasswordActivity_ViewBinding binding, PasswordActivity activity) {
    this.viewBinding = binding;
    this.activity = activity;
  }

  public void doClick(View view) {
    this.activity.onViewClicked();
  }
}
