/*
 * Click adapter for ResetPasswordTwoActivity that forwards the tapped view to onViewClicked. It
 * shares that handler with ResetPasswordTwoSubmitClick, so which action runs depends only on the
 * view passed in.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced through Butter Knife, so a fast repeat tap cannot run the reset step twice.
 */
class ResetPasswordTwoGetCodeClick extends DebouncingOnClickListener {
  final ResetPasswordTwoActivity_ViewBinding viewBinding;

  final ResetPasswordTwoActivity activity;

  ResetPasswordTwoGetCodeClick(ResetPasswordTwoActivity_ViewBinding binding, ResetPasswordTwoActivity activity) {
    this.viewBinding = binding;
    this.activity = activity;
  }

  /**
   * One handler serves every bound view; it branches on the View passed in.
   */
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
