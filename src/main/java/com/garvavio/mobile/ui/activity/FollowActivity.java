/*
 * Tabbed screen whose ViewPager pages come from FollowPagerAdapter. The TabLayout is linked to the
 * pager, and FollowTabListener is told of tab selections. onViewClicked, which
 * FollowActivity_ViewBinding wires to iv_back, finishes the screen.
 */
package com.garvavio.mobile.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import app.ui.base.BaseActivity;

import com.garvavio.mobile.NEW007.R;
import com.google.android.material.tabs.TabLayout;

import pager.adapters.FollowPagerAdapter;

public class FollowActivity extends BaseActivity {

    ViewPager viewPager;
    RelativeLayout rlMoventsTitle;
    TabLayout tabLayout;

    @Override
    public int getLayoutId() {
        return R.layout.ac_follow;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        rlMoventsTitle.getLayoutParams();
        tabLayout.addOnTabSelectedListener(new FollowTabListener(this));
        viewPager.setAdapter(new FollowPagerAdapter(getSupportFragmentManager()));
        // The adapter is set before this call, so the tabs can be built from its pages.
        tabLayout.setupWithViewPager(viewPager);
        // Opens on the first page.
        viewPager.setCurrentItem(0);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
