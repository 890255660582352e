/*
 * One debounced click forwarder among MineFragment's set. It adds no behaviour of its own and
 * relies on onViewClicked to act on the view.
 */
package com.garvavio.mobile.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineReplyClickListener extends DebouncingOnClickListener {
  final MineFragment_ViewBinding binding;

  final MineFragment mineFragment;

  MineReplyClickListener(MineFragment_ViewBinding binding, MineFragment mineFragment) {
    this.binding = binding;
    this.mineFragment = mineFragment;
  }

  /**
   * Same handler as the other listeners, so onViewClicked must branch on the view's id.
   */
  @Override public void doClick(View view) {
    mineFragment.onViewClicked(view);
  }
}
