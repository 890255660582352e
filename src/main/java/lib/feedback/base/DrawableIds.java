/*
 * Re-exports one drawable id of the app's R class as a constant of this package.
 */
package lib.feedback.base;

import com.garvavio.mobile.NEW007.R;

public final class DrawableIds {
    public static final int ic_add_img = R.drawable.ic_add_img;

    private DrawableIds() {
    }
}
