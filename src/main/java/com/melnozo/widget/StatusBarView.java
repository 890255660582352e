/*
 * A placeholder View whose height follows the status bar height given by UiUtils, with a
 * background color that can be set from a color resource plus an alpha.
 */
package com.melnozo.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.melnozo.utils.UiUtils;

public class StatusBarView extends View {
    public StatusBarView(Context context) {
        super(context);
    }

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setColorWithAlpha(int colorRes, int alpha) {
        // colorRes is a color resource id, resolved here; alpha goes to UiUtils.colorWithAlpha
        // unchanged.
        int color = ContextCompat.getColor(getContext(), colorRes);
        this.setBackgroundColor(UiUtils.colorWithAlpha(color, alpha));

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height;
        // Android 4.4依然是占位实现
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 获取状态栏高度
            height = UiUtils.getStatusBarHeight(getContext());
        } else {
            // Below KitKat the view measures to zero height, so it takes no space.
            height = 0;
        }
        // The height spec is ignored, so a layout_height in XML has no effect; the width takes the
        // parent's spec size.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }
}
