/*
 * Click listener for CircleActivity that, like CircleBackClick, keeps the binding and the activity
 * and sends each debounced click to onViewClick.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same forwarding as CircleBackClick, created once per bound view.
 */
class CircleTitleClick extends DebouncingOnClickListener {
  final CircleActivity_ViewBinding viewBinding;

  final CircleActivity activity;

  CircleTitleClick(CircleActivity_ViewBinding binding, CircleActivity activity) {
    this.viewBinding = binding;
    this.activity = activity;
  }

  /**
   * The activity branches on the View argument to pick the action.
   */
  public void doClick(View view) {
    this.activity.onViewClick(view);
  }
}
