/*
 * Marks the selected tab of GameFragment's TabLayout by giving it a custom TextView. The fragment
 * is used only as the source of the Context.
 */
package com.garvavio.mobile.ui.fragment;

import android.graphics.Color;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

/**
 * onTabSelected() installs a white 19sp TextView showing the tab's text, onTabUnselected() removes it, and onTabReselected() does nothing.
 */
class GameTabListener implements TabLayout.OnTabSelectedListener {

    final GameFragment fragment;

    GameTabListener(GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A new TextView is built on each selection, and its text is copied from the tab at that
        // moment.
        TextView textView = new TextView(fragment.getContext());
        textView.setTextSize(19);
        textView.setTextColor(Color.WHITE);
        textView.setText(tab.getText());
        tab.setCustomView(textView);

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Clearing the custom view returns the tab to its default look.
        tab.setCustomView(null);
    }
}
