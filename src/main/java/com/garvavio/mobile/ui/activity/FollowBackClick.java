/*
 * Forwards each debounced click to FollowActivity.onViewClicked, passing the clicked view so the
 * activity can choose the action.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FollowBackClick extends DebouncingOnClickListener {
  final FollowActivity_ViewBinding viewBinding;

  final FollowActivity activity;

  FollowBackClick(FollowActivity_ViewBinding binding, FollowActivity activity) {
    this.viewBinding = binding;
    this.activity = activity;
  }

  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
