/*
 * Makes ViewPager vertical with two cooperating tricks. A page transformer cancels the horizontal
 * slide and moves pages along y, and a coordinate swap on touch events makes ViewPager's
 * horizontal drag logic follow vertical finger motion. Overscroll glow is turned off.
 */
package com.garvavio.mobile.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose pages lie one above the other and change with a vertical swipe.
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Undoes the horizontal slide and moves each page by its height instead.
        setPageTransformer(true, (page, position) -> {
            // At position 1, one page to the right, x is pulled back by one width and y moves down
            // by one height.
            page.setTranslationX(page.getWidth() * -position);
            page.setTranslationY(page.getHeight() * position);
        });
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * Swaps the event's x and y (scaled to the other axis), so the pager reads a vertical drag as a
     * horizontal one.
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // The event is changed in place and returned. For example, on a 1080x1920 view a touch at
        // (0, 1920) becomes (1080, 0), and the centre (540, 960) maps to itself.
        ev.setLocation(ev.getY() / height * width, ev.getX() / width * height);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Gives the event its own coordinates back for the children.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only the pager consumes the event here, so it is not swapped back.
        return super.onTouchEvent(swapXY(ev));
    }
}
