/*
 * Mirrors the WebView's load progress, a value from 0 to 100, into WebFragment's progress bar on
 * each progress callback.
 */
package com.garvavio.mobile.ui.fragment.index;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebProgressClient extends WebChromeClient {
    final WebFragment fragment;

    WebProgressClient(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        //更新进度
        fragment.mProgressBar.setProgress(newProgress);
    }
}
