/*
 * Click adapter for WritePostActivity. It keeps the binding and activity as fields and sends
 * accepted taps to onClick, which it shares with two other forwarders.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butter Knife's debouncing base calls doClick only when no other debounced click is pending, so a
 * quick double tap reaches the activity once.
 */
class WritePostEmoClick extends DebouncingOnClickListener {
  final WritePostActivity_ViewBinding viewBinding;

  final WritePostActivity activity;

  WritePostEmoClick(WritePostActivity_ViewBinding binding, WritePostActivity activity) {
    this.viewBinding = binding;
    this.activity = activity;
  }

  /**
   * Hands every bound view to one activity handler, which tells the views apart by the View it is
   * given.
   */
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
