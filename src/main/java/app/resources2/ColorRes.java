/*
 * Re-exposes two colour ids from the app's R as constants on a class that cannot be instantiated.
 */
package app.resources2;

import com.garvavio.mobile.NEW007.R;

public final class ColorRes {
    public static final int tv_gray = R.color.tv_gray;
    public static final int tv_main = R.color.tv_main;

    private ColorRes() {
    }
}
