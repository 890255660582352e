/*
 * Click listener for CircleActivity. It keeps the view binding and the activity, but doClick reads
 * only the activity. Every click reaches onViewClick, the same single handler that
 * CircleTitleClick calls.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced by the Butter Knife base class, so repeated taps in quick succession produce one call.
 */
class CircleBackClick extends DebouncingOnClickListener {
  final CircleActivity_ViewBinding viewBinding;

  final CircleActivity activity;

  CircleBackClick(CircleActivity_ViewBinding binding, CircleActivity activity) {
    this.viewBinding = binding;
    this.activity = activity;
  }

  /**
   * The activity tells the clicked view apart from the View argument.
   */
  public void doClick(View view) {
    this.activity.onViewClick(view);
  }
}
