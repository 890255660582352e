/*
 * Web view client for the web activity. It shows the activity's progress bar when a page starts
 * and hides it when the page finishes. On each finished page it also sets a session cookie and
 * turns on cookie acceptance, and it keeps link navigation inside the same web view.
 */
package com.garvavio.mobile.ui.activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class CookieWebViewClient extends WebViewClient
{

    final WebActivity activity;

    CookieWebViewClient(WebActivity webactivity)
    {
        super();
        activity = webactivity;
    }

    @Override
    public void onPageFinished(WebView webview, String s)
    {
        CookieManager cookiemanager = CookieManager.getInstance();
        cookiemanager.setCookie("android", "JSESSIONID=123456789");
        cookiemanager.getCookie(s);
        cookiemanager.setAcceptCookie(true);
        // Before Lollipop, cookies are written to storage through CookieSyncManager; later
        // versions skip this step.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(activity.getApplicationContext()).sync();
        }
        super.onPageFinished(webview, s);
        activity.mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView webview, String s, Bitmap bitmap)
    {
        super.onPageStarted(webview, s, bitmap);
        activity.mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webview, String s)
    {
        // Loading the URL here and returning true keeps navigation in this web view instead of
        // passing it to another app.
        webview.loadUrl(s);
        return true;
    }
}
