/*
 * Re-exposes two dimension ids from the app's R as constants on a class that cannot be
 * instantiated.
 */
package app.resources2;

import com.garvavio.mobile.NEW007.R;

public final class DimenRes {
    public static final int com_pad = R.dimen.com_pad;
    public static final int dp_15 = R.dimen.dp_15;

    private DimenRes() {
    }
}
