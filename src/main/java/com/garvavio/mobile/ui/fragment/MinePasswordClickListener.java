/*
 * Passes debounced taps on one MineFragment control to onViewClicked. It keeps no state beyond the
 * two references it was built with.
 */
package com.garvavio.mobile.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MinePasswordClickListener extends DebouncingOnClickListener {
  final MineFragment_ViewBinding binding;

  final MineFragment mineFragment;

  MinePasswordClickListener(MineFragment_ViewBinding binding, MineFragment mineFragment) {
    this.binding = binding;
    this.mineFragment = mineFragment;
  }

  /**
   * Butter Knife's debouncing base drops repeated taps; onViewClicked tells the controls apart by
   * this view.
   */
  @Override public void doClick(View view) {
    mineFragment.onViewClicked(view);
  }
}
