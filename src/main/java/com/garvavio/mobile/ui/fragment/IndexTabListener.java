package com.garvavio.mobile.ui.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

/**
 * Gives the selected tab a larger white title view and removes it again when the tab is left.
 */
class IndexTabListener implements TabLayout.c_2 {
  final IndexFragment indexFragment;

  IndexTabListener(IndexFragment indexFragment) {
    this.indexFragment = indexFragment;
  }

  @Override public void a(TabLayout.f tab) {
  }

  @Override public void b(TabLayout.f tab) {
    TextView text = new TextView(indexFragment.r());
    // With one argument setTextSize takes scaled pixels, so 19 follows the user's font size
    // setting.
    text.setTextSize(19);
    text.setTextColor(Color.WHITE);
    text.setText(tab.d());
    tab.a(text);
  }

  @Override public void c(TabLayout.f tab) {
    tab.a((View) null);
  }
}
