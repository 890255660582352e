/*
 * Chrome client for the web activity that copies each page-load progress value, from 0 to 100,
 * into the activity's progress bar.
 */
package com.garvavio.mobile.ui.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressChromeClient extends WebChromeClient
{

    final WebActivity activity;

    ProgressChromeClient(WebActivity webactivity)
    {
        super();
        activity = webactivity;
    }

    @Override
    public void onProgressChanged(WebView webview, int i)
    {
        super.onProgressChanged(webview, i);
        activity.mProgressBar.setProgress(i);
    }
}
