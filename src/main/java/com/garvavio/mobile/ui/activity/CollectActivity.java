/*
 * Shows collected items in pages, with the tabs placed inside the title bar. initTitleBar inflates
 * the tab strip and assigns tabLayout. initData then gives the pager a CollectPagerAdapter and
 * links the tabs to it.
 */
package com.garvavio.mobile.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.ui.base.BaseTitleActivity;
import pager.adapters.CollectPagerAdapter;

import com.garvavio.mobile.NEW007.R;
import com.google.android.material.tabs.TabLayout;
import com.melnozo.widget.CustomTitlebar;

public class CollectActivity extends BaseTitleActivity {

    ViewPager viewPager;
    TabLayout tabLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Needs tabLayout, which only initTitleBar assigns; if initData ran first, tabLayout would
        // still be null.
        viewPager.setAdapter(new CollectPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initTitleBar(CustomTitlebar titleBar) {
        View titleBarView = LayoutInflater.from(this).inflate(R.layout.layout_title_collect, null);
        titleBar.addLeftView(titleBarView);
        // tabLayout comes from the inflated title view, not from the activity binding.
        tabLayout = titleBarView.findViewById(R.id.tab_layout);
        tabLayout.addOnTabSelectedListener(new CollectTabListener(this));

    }
}
