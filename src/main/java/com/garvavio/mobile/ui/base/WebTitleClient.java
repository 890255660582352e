/*
 * Sends the web view's current title to BaseWebActivity.setPageTitle on every load-progress
 * change, so one page load can report its title many times.
 */
package com.garvavio.mobile.ui.base;

import android.webkit.WebView;

import com.just.agentweb.WebChromeClient;

class WebTitleClient extends WebChromeClient {

    final BaseWebActivity activity;

    WebTitleClient(BaseWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.setPageTitle(view.getTitle());
    }
}
