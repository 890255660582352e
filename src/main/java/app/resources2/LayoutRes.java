/*
 * Re-exposes four layout ids from the app's R under the same names as constants on a class that
 * cannot be instantiated.
 */
package app.resources2;

import com.garvavio.mobile.NEW007.R;

public final class LayoutRes {
    public static final int ac_title = R.layout.ac_title;
    public static final int dialog_loading_progress = R.layout.dialog_loading_progress;
    public static final int dialog_notices_one_btn = R.layout.dialog_notices_one_btn;
    public static final int recycler_list_footer = R.layout.recycler_list_footer;

    private LayoutRes() {
    }
}
