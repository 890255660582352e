/*
 * Forwards every debounced click on views bound by SelectTopicActivity_ViewBinding to
 * SelectTopicActivity.onClick, passing the clicked view so one handler serves them all.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectTopicClickAction extends DebouncingOnClickListener {
  final SelectTopicActivity_ViewBinding viewBinding;

  final SelectTopicActivity activity;

  SelectTopicClickAction(SelectTopicActivity_ViewBinding binding, SelectTopicActivity activity) {
    this.viewBinding = binding;
    this.activity = activity;
  }

  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
