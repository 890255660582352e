package com.garvavio.mobile.ui.activity;

import android.view.View;

import butterknife.a.b_2;

/**
 * Routes a bound click to BindActivity.onViewClicked, passing the clicked view through unchanged.
 */
class BindActivityClickListener extends b_2 {
  final BindActivity_ViewBinding binding;

  final BindActivity activity;

  BindActivityClickListener(BindActivity_ViewBinding binding, BindActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void a(View view) {
    activity.onViewClicked(view);
  }
}
