/*
 * Mirrors the BannerView pager's selected page onto its page indicator by reducing the looping
 * pager position modulo the indicator's count.
 */
package com.garvavio.mobile.ui.view.banner;

import androidx.viewpager.widget.ViewPager;

class BannerIndicatorListener implements ViewPager.OnPageChangeListener {

  final BannerView banner;

  BannerIndicatorListener(BannerView banner) {
    this.banner = banner;
  }

  @Override
  public void onPageSelected(int position) {
    // Example: with 4 banners, pager position 10 selects dot 2.
    banner.indicator.setSelection(position % banner.indicator.getCount());
  }

  @Override
  public void onPageScrollStateChanged(int i) {

  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }
}
