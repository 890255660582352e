/*
 * Click adapter for WritePostActivity. Taps that the debouncing base accepts are passed, with
 * their view, to the activity's onClick.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Third debounced forwarder for WritePostActivity; all of them call the same onClick.
 */
class WritePostPublishClick extends DebouncingOnClickListener {
  final WritePostActivity_ViewBinding viewBinding;

  final WritePostActivity activity;

  WritePostPublishClick(WritePostActivity_ViewBinding binding, WritePostActivity activity) {
    this.viewBinding = binding;
    this.activity = activity;
  }

  /**
   * onClick must branch on the View, since three bindings share it.
   */
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
