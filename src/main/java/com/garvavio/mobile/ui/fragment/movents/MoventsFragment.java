/*
 * Hosts the movents tabs: initView attaches a MoventsPagerAdapter over the child fragments, links
 * the tabs to the pager and opens on the second page, index 1.
 */
package com.garvavio.mobile.ui.fragment.movents;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import pager.adapters.MoventsPagerAdapter;
import app.ui.fragment.BaseFragment;

import com.garvavio.mobile.NEW007.R;
import com.google.android.material.tabs.TabLayout;

public class MoventsFragment extends BaseFragment {
    RelativeLayout rlMoventsTitle;
    TabLayout tabLayout;
    ViewPager viewPager;
    ImageView ivWrite;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_movents;
    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        rlMoventsTitle.getLayoutParams();
        // The tab listener is added before the pager is linked and moved to page 1, so the initial
        // selection also passes through it.
        tabLayout.addOnTabSelectedListener(new TabStyleListener(this));

        viewPager.setAdapter(new MoventsPagerAdapter(getChildFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(1);

        ivWrite.setOnClickListener(new WritePostClickListener(this));
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
    }

    /**
     * Left empty: all content comes from the pager's child fragments.
     */
    @Override
    public void loadData() {

    }
}
