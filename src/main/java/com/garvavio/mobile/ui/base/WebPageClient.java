/*
 * Page-loading callbacks for BaseWebActivity's web view; it keeps the owning activity and does
 * nothing when a page starts.
 */
package com.garvavio.mobile.ui.base;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.just.agentweb.WebViewClient;

class WebPageClient extends WebViewClient {

    final BaseWebActivity activity;

    WebPageClient(BaseWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

    }
}
