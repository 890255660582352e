package com.garvavio.mobile.ui.fragment.movents;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

/**
 * b installs a 19sp white fake-bold TextView, built from tab.d(), as the tab's view. c removes it
 * again by passing null.
 */
class TabStyleListener implements TabLayout.c_2 {
    final MoventsFragment fragment;

    TabStyleListener(MoventsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(TabLayout.f tab) {
        TextView tv = new TextView(fragment.r());
        tv.setTextSize(19f);
        tv.setTextColor(Color.WHITE);
        tv.getPaint().setFakeBoldText(true);
        tv.setText(tab.d());
        tab.a(tv);
    }

    @Override
    public void a(TabLayout.f tab) {

    }

    @Override
    public void c(TabLayout.f tab) {
        tab.a((View) null);
    }
}
