/*
 * A ProgressBar that, on devices below Lollipop, swaps in an indeterminate drawable from resources
 * once it is inflated.
 */
package com.melnozo.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import app.resources2.DrawableRes;

public class MyProgressBar extends ProgressBar{

    public MyProgressBar(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate runs only for XML inflation, so bars built in code keep the platform
        // drawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            setIndeterminateDrawable(getContext().getResources().getDrawable(DrawableRes.indeterminate_drawable));
    }

    public MyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
