/*
 * Passes debounced clicks from views bound in FeedBackActivity_ViewBinding to
 * FeedBackActivity.onClick, handing over the clicked view unchanged.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedBackClickAction extends DebouncingOnClickListener {
  final FeedBackActivity_ViewBinding viewBinding;

  final FeedBackActivity activity;

  FeedBackClickAction(FeedBackActivity_ViewBinding binding, FeedBackActivity activity) {
    this.viewBinding = binding;
    this.activity = activity;
  }

  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
