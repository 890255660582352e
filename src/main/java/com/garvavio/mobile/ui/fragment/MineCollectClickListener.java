/*
 * Connects a single MineFragment control to onViewClicked through a debouncing listener. It does
 * nothing of its own beyond forwarding the tapped view.
 */
package com.garvavio.mobile.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineCollectClickListener extends DebouncingOnClickListener {
  final MineFragment_ViewBinding binding;

  final MineFragment mineFragment;

  MineCollectClickListener(MineFragment_ViewBinding binding, MineFragment mineFragment) {
    this.binding = binding;
    this.mineFragment = mineFragment;
  }

  /**
   * Repeated taps are dropped by the debouncing base before the click reaches onViewClicked.
   */
  @Override public void doClick(View view) {
    mineFragment.onViewClicked(view);
  }
}
