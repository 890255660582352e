/*
 * Binds one MineFragment control to the fragment's shared click handler. Butter Knife's
 * DebouncingOnClickListener sits in between, so a quick double tap reaches the handler only once.
 */
package com.garvavio.mobile.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineAccountClickListener extends DebouncingOnClickListener {
  final MineFragment_ViewBinding binding;

  final MineFragment mineFragment;

  MineAccountClickListener(MineFragment_ViewBinding binding, MineFragment mineFragment) {
    this.binding = binding;
    this.mineFragment = mineFragment;
  }

  /**
   * Forwards to the shared onViewClicked, which tells this control apart by the view passed.
   */
  @Override public void doClick(View view) {
    mineFragment.onViewClicked(view);
  }
}
