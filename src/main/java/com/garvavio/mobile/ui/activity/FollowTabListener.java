/*
 * Gives the selected tab a custom TextView at 19sp, coloured from R.color.color_1B and showing the
 * tab's text, and removes it on deselection, so only the current tab carries the custom view.
 */
package com.garvavio.mobile.ui.activity;

import android.widget.TextView;

import com.garvavio.mobile.NEW007.R;
import com.google.android.material.tabs.TabLayout;

class FollowTabListener implements TabLayout.OnTabSelectedListener {
  final FollowActivity activity;

  FollowTabListener(FollowActivity activity) {
    this.activity = activity;
  }

  public void onTabReselected(TabLayout.Tab tab) {
  }

  public void onTabSelected(TabLayout.Tab tab) {
    // A new view is built on every selection; reselection does nothing, so the existing view
    // stays.
    TextView textView = new TextView(this.activity);
    textView.setTextSize(19.0F);
    textView.setTextColor(this.activity.getResources().getColor(R.color.color_1B));
    textView.setText(tab.getText());
    tab.setCustomView(textView);
  }

  public void onTabUnselected(TabLayout.Tab tab) {
    tab.setCustomView(null);
  }
}
