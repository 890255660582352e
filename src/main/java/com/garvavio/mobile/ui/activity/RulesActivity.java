package com.garvavio.mobile.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;

import app.ui.base.BaseTitleActivity;

import com.garvavio.mobile.NEW007.R;
import com.melnozo.widget.CustomTitlebar;

/**
 * Shows the privacy policy from the bundled asset.
 */
public class RulesActivity extends BaseTitleActivity {

    WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.ac_web;
    }

    @Override
    public void initTitleBar(CustomTitlebar titlebar) {
        titlebar.setTitleText("隐私政策");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        webView.loadUrl("file:///android_asset/yszc.html");
    }
}
