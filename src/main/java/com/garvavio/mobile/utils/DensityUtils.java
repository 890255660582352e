package com.garvavio.mobile.utils;

import com.melnozo.utils.ScreenUtils;

public class DensityUtils {

    /**
     * Rounded to the nearest pixel, e.g. 10 dp at density 1.5 gives 15.
     */
    public static int dpToPx(float dp) {
        return (int) (dp * ScreenUtils.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
