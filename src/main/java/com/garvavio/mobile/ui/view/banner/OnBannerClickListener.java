/*
 * A callback for a tap on a banner, which receives the banner's list index.
 */
package com.garvavio.mobile.ui.view.banner;

//点击事件
public interface OnBannerClickListener{
    public void onBannerClick(final int position);
}
