/*
 * Wraps a Dialog around one inflated layout with no title bar. The inflated root is kept so
 * callers can find and wire its views before calling showDialog.
 */
package com.garvavio.mobile.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

/**
 * A dialog showing one layout; callers look up its views through getContentView().
 */
public class CustomDialog extends Dialog {
    private final View contentView;

    public CustomDialog(Context context, int layoutId) {
        super(context);
        // This must come before setContentView; requesting a window feature after content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        setContentView(contentView);
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * One flag controls both cancelling with the back key and cancelling by touching outside.
     */
    public void setCancelEnabled(boolean enabled) {
        setCancelable(enabled);
        setCanceledOnTouchOutside(enabled);
    }

    public void showDialog() {
        show();
    }
}
