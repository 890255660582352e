/*
 * Keeps PeoplePreviewActivity's pageIndicatorView in step with its ViewPager by selecting the same
 * position whenever a new page becomes selected.
 */
package com.garvavio.mobile.ui.activity;

import androidx.viewpager.widget.ViewPager;

class PeoplePreviewPageListener implements ViewPager.OnPageChangeListener {
  final PeoplePreviewActivity activity;

  PeoplePreviewPageListener(PeoplePreviewActivity activity) {
    this.activity = activity;
  }

  /**
   * Only onPageSelected reacts; onPageScrollStateChanged and onPageScrolled are left empty.
   */
  public void onPageScrollStateChanged(int state) {
  }

  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  public void onPageSelected(int position) {
    // The pager's zero-based position is passed on unchanged, so the indicator and the pager must
    // hold the same number of pages.
    this.activity.pageIndicatorView.setSelection(position);
  }
}
