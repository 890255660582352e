/*
 * Subclass of RuleActivity that replaces only the title and the page, and keeps its parent's
 * layout and webView.
 */
package com.garvavio.mobile.ui.activity;

import android.os.Bundle;

import com.melnozo.widget.CustomTitlebar;

/**
 * Shows the privacy policy from the bundled asset, on RuleActivity's layout and bound web view.
 */
public class RulesActivity extends RuleActivity {

    @Override
    public void initTitleBar(CustomTitlebar titlebar) {
        titlebar.setTitleText("隐私政策");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // super.initData is not called, so only this page loads and the parent's page is never
        // requested.
        webView.loadUrl("file:///android_asset/yszc.html");
    }
}
