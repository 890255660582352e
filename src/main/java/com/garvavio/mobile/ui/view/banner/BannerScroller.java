/*
 * ViewPager receives this Scroller through reflection; it ignores the duration ViewPager asks for
 * and uses its own, 1500 ms unless setDuration changes it.
 */
package com.garvavio.mobile.ui.view.banner;

import android.content.Context;
import android.widget.Scroller;

public class BannerScroller extends Scroller {

    private int duration = 1500;

    public BannerScroller(Context context) {
        super(context);
    }

    public void setDuration(int duration){
        this.duration = duration;
    }
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

}
