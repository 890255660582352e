/*
 * Binds WebActivity's NumberProgressBar and WebView from the inflated layout into its fields and
 * clears them in unbind. A missing view or one of another type makes Utils.findRequiredViewAsType
 * fail with a message naming the field.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvavio.mobile.NEW007.R;
import com.daimajia.numberprogressbar.NumberProgressBar;

public class WebActivity_ViewBinding implements Unbinder {
    private WebActivity activity;

    public WebActivity_ViewBinding(WebActivity activity, View source) {
        this.activity = activity;
        activity.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'mProgressBar'", NumberProgressBar.class);
        activity.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        WebActivity target = this.activity;
        // Calling unbind twice throws, since the first call already set the activity reference to
        // null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            target.mProgressBar = null;
            target.mWebView = null;
        }
    }
}
