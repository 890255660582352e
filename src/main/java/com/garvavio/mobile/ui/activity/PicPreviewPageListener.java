/*
 * Moves PicPreviewActivity's indicatorView to whichever ViewPager page becomes selected; scroll
 * progress and scroll-state changes are ignored, so the indicator changes once per page.
 */
package com.garvavio.mobile.ui.activity;

import androidx.viewpager.widget.ViewPager;

class PicPreviewPageListener implements ViewPager.OnPageChangeListener {
  final PicPreviewActivity activity;

  PicPreviewPageListener(PicPreviewActivity activity) {
    this.activity = activity;
  }

  public void onPageScrollStateChanged(int state) {
  }

  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  public void onPageSelected(int position) {
    this.activity.indicatorView.setSelection(position);
  }
}
