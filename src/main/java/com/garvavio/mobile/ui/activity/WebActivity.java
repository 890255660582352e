/*
 * Shows one page in a WebView whose address comes from the "url" intent extra; the screen closes
 * at once when that extra is missing or empty. JavaScript is on, file access and built-in zoom
 * controls are off, and the wide viewport is used. CookieWebViewClient and ProgressChromeClient
 * are given this activity.
 */
package com.garvavio.mobile.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.ui.base.BaseTitleActivity;

import com.garvavio.mobile.NEW007.R;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.melnozo.widget.CustomTitlebar;

public class WebActivity  extends BaseTitleActivity {
    @Override
    public int getLayoutId() {
        return R.layout.ac_web;
    }

    /**
     * Both views are assigned by WebActivity_ViewBinding from the layout before initData runs.
     */
    NumberProgressBar mProgressBar;
    WebView mWebView;

    private String url;

    @Override
    public void initTitleBar(CustomTitlebar titlebar) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);

        mWebView.setWebViewClient(new CookieWebViewClient(this));
        mWebView.setWebChromeClient(new ProgressChromeClient(this));
        mWebView.loadUrl(url);
    }

}
