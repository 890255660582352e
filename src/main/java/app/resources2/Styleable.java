/*
 * Re-exposes the CircleImageView attribute array and the indexes of its border_color and
 * border_width entries within that array, as obtainStyledAttributes reads them.
 */
package app.resources2;

import com.garvavio.mobile.NEW007.R;

public final class Styleable {
    public static final int[] CircleImageView = R.styleable.CircleImageView;
    public static final int CircleImageView_border_color = R.styleable.CircleImageView_border_color;
    public static final int CircleImageView_border_width = R.styleable.CircleImageView_border_width;

    private Styleable() {
    }
}
