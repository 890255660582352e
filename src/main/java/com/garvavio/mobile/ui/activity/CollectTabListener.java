package com.garvavio.mobile.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

/**
 * Gives the tab passed to b a styled text view, and c takes it away again.
 */
class CollectTabListener implements TabLayout.c_2 {
  final CollectActivity activity;

  CollectTabListener(CollectActivity activity) {
    this.activity = activity;
  }

  public void a(TabLayout.Tab tab) {
  }

  /**
   * A new TextView is built on every call, with text size 19 in setTextSize's default scaled-pixel
   * unit and the text from tab.d().
   */
  public void b(TabLayout.Tab tab) {
    TextView textView = new TextView(this.activity);
    textView.setTextSize(19.0F);
    textView.setTextColor(-15000805);
    textView.setText(tab.d());
    tab.setCustomView(textView);
  }

  /**
   * Passing null removes the custom view, so the tab draws its default view again.
   */
  public void c(TabLayout.Tab tab) {
    tab.setCustomView((View)null);
  }
}
