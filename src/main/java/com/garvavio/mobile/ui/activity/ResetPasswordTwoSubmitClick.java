/*
 * Click adapter for ResetPasswordTwoActivity that passes taps on its view to onViewClicked. It
 * keeps the binding and activity as fields, exactly like the code-request adapter it sits beside.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same debounced forwarding as ResetPasswordTwoGetCodeClick, bound to a different view.
 */
class ResetPasswordTwoSubmitClick extends DebouncingOnClickListener {
  final ResetPasswordTwoActivity_ViewBinding viewBinding;

  final ResetPasswordTwoActivity activity;

  ResetPasswordTwoSubmitClick(ResetPasswordTwoActivity_ViewBinding binding, ResetPasswordTwoActivity activity) {
    this.viewBinding = binding;
    this.activity = activity;
  }

  /**
   * Debounced by the base class, so a submit cannot run twice from a double tap.
   */
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
