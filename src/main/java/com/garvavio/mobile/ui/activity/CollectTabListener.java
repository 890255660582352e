package com.garvavio.mobile.ui.activity;

import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

/**
 * Gives the tab passed to onTabSelected a styled text view, and onTabUnselected takes it away again.
 */
class CollectTabListener implements TabLayout.OnTabSelectedListener {
  final CollectActivity activity;

  CollectTabListener(CollectActivity activity) {
    this.activity = activity;
  }

  public void onTabReselected(TabLayout.Tab tab) {
  }

  /**
   * A new TextView is built on every call, with text size 19 in setTextSize's default scaled-pixel
   * unit and the text from tab.getText().
   */
  public void onTabSelected(TabLayout.Tab tab) {
    TextView textView = new TextView(this.activity);
    textView.setTextSize(19.0F);
    textView.setTextColor(-15000805);
    textView.setText(tab.getText());
    tab.setCustomView(textView);
  }

  /**
   * Passing null removes the custom view, so the tab draws its default view again.
   */
  public void onTabUnselected(TabLayout.Tab tab) {
    tab.setCustomView(null);
  }
}
