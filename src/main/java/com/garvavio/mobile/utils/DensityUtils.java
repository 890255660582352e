/*
 * Converts density-independent pixels to whole pixels by delegating to ScreenUtils.
 */
package com.garvavio.mobile.utils;

import com.melnozo.utils.ScreenUtils;

public class DensityUtils {

    /**
     * The same as ScreenUtils.dpToPx.
     */
    public static int dpToPx(float dp) {
        return ScreenUtils.dpToPx(dp);
    }
}
