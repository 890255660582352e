/*
 * Sends a debounced tap to TopicFragment.onViewClick, passing the tapped view along. The handler's
 * name is onViewClick, unlike the onViewClicked used by the other fragments.
 */
package com.garvavio.mobile.ui.fragment.movents;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchLayoutClickListener extends DebouncingOnClickListener {
  final TopicFragment_ViewBinding binding;

  final TopicFragment fragment;

  SearchLayoutClickListener(TopicFragment_ViewBinding binding, TopicFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onViewClick(view);
  }
}
