/*
 * Routes a debounced tap on a bound view of the write-post screen to WritePostActivity.onClick.
 * The handler receives the tapped view itself and has to tell the controls apart by it.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same forwarding as WritePostEmoClick, kept as a separate instance per bound view.
 */
class WritePostTopicClick extends DebouncingOnClickListener {
  final WritePostActivity_ViewBinding viewBinding;

  final WritePostActivity activity;

  /**
   * Both references are stored as given, with no null check.
   */
  WritePostTopicClick(WritePostActivity_ViewBinding binding, WritePostActivity activity) {
    this.viewBinding = binding;
    this.activity = activity;
  }

  /**
   * Debounced by the base class; the activity sees at most one click per burst of taps.
   */
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
