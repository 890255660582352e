/*
 * Binds WebFragment's progress bar and WebView from R.id.pb_progress and R.id.web_view, failing at
 * bind time if either is missing or has another type. unbind clears both fields and the target;
 * calling it a second time throws IllegalStateException.
 */
package com.garvavio.mobile.ui.fragment.index;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.garvavio.mobile.NEW007.R;
import com.daimajia.numberprogressbar.NumberProgressBar;

public class WebFragment_ViewBinding implements Unbinder {
    private WebFragment target;

    public WebFragment_ViewBinding(WebFragment target, View source) {
        this.target = target;
        target.mProgressBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'mProgressBar'", NumberProgressBar.class);
        target.mWebView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        WebFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProgressBar = null;
        target.mWebView = null;
    }
}
