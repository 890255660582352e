/*
 * Re-exposes three activity transition animation ids from the app's R as constants on a class that
 * cannot be instantiated.
 */
package app.core;

import com.garvavio.mobile.NEW007.R;

public final class AnimRes {
    public static final int activity_left_out = R.anim.activity_left_out;
    public static final int activity_right_enter = R.anim.activity_right_enter;
    public static final int activity_right_out = R.anim.activity_right_out;

    private AnimRes() {
    }
}
