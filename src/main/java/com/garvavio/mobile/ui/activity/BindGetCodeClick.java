/*
 * Holds the view binding and the BindActivity. DebouncingOnClickListener decides which taps reach
 * doClick, and the activity's onViewClicked then works out the action from the view it gets.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes a bound click to BindActivity.onViewClicked, passing the clicked view through unchanged.
 */
class BindGetCodeClick extends DebouncingOnClickListener {
  final BindActivity_ViewBinding binding;

  final BindActivity activity;

  BindGetCodeClick(BindActivity_ViewBinding binding, BindActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
