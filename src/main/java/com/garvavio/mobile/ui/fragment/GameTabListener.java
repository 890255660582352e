package com.garvavio.mobile.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

/**
 * b() installs a white 19sp TextView showing the tab's text, c() removes it, and a() does nothing.
 */
class GameTabListener implements TabLayout.c_2 {

    final GameFragment fragment;

    GameTabListener(GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(TabLayout.Tab tab) {

    }

    @Override
    public void b(TabLayout.Tab tab) {
        // A new TextView is built on each call rather than reused.
        TextView textView = new TextView(fragment.r());
        textView.setTextSize(19);
        textView.setTextColor(0xFFFFFFFF);
        textView.setText(tab.d());
        tab.setCustomView(textView);

    }

    @Override
    public void c(TabLayout.Tab tab) {
        // Clearing the custom view brings back the tab's default look.
        tab.setCustomView((View) null);
    }
}
