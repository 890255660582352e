/*
 * Re-exposes two style ids from the app's R as constants on a class that cannot be instantiated.
 */
package app.core;

import com.garvavio.mobile.NEW007.R;

public final class StyleRes {
    public static final int LoadingDialogTheme = R.style.LoadingDialogTheme;
    public static final int notices_dlg_style = R.style.notices_dlg_style;

    private StyleRes() {
    }
}
