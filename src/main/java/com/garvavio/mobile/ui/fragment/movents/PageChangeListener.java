/*
 * Shows MoventsFragment's write button on the first two pager pages and hides it from the third
 * onward.
 */
package com.garvavio.mobile.ui.fragment.movents;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final MoventsFragment fragment;

    PageChangeListener(MoventsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions 0 and 1 give VISIBLE, and position 2 or higher gives GONE.
        fragment.ivWrite.setVisibility(position > 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
}
