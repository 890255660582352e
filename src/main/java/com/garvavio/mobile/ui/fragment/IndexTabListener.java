package com.garvavio.mobile.ui.fragment;

import android.graphics.Color;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

/**
 * Gives the selected tab a larger white title view and removes it again when the tab is left.
 */
class IndexTabListener implements TabLayout.OnTabSelectedListener {
  final IndexFragment indexFragment;

  IndexTabListener(IndexFragment indexFragment) {
    this.indexFragment = indexFragment;
  }

  @Override public void onTabReselected(TabLayout.Tab tab) {
  }

  @Override public void onTabSelected(TabLayout.Tab tab) {
    TextView text = new TextView(indexFragment.getContext());
    // With one argument setTextSize takes scaled pixels, so 19 follows the user's font size
    // setting.
    text.setTextSize(19);
    text.setTextColor(Color.WHITE);
    text.setText(tab.getText());
    tab.setCustomView(text);
  }

  @Override public void onTabUnselected(TabLayout.Tab tab) {
    tab.setCustomView(null);
  }
}
