package com.garvavio.mobile.ui.fragment.movents;

import android.graphics.Color;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

/**
 * onTabSelected installs a 19sp white fake-bold TextView, built from tab.getText(), as the tab's view. onTabUnselected removes it
 * again by passing null.
 */
class TabStyleListener implements TabLayout.OnTabSelectedListener {
    final MoventsFragment fragment;

    TabStyleListener(MoventsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        TextView tv = new TextView(fragment.getContext());
        tv.setTextSize(19f);
        tv.setTextColor(Color.WHITE);
        tv.getPaint().setFakeBoldText(true);
        tv.setText(tab.getText());
        tab.setCustomView(tv);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        tab.setCustomView(null);
    }
}
