package com.garvavio.mobile.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;

import app.ui.base.BaseTitleActivity;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.http.request.HttpRequest;
import com.melnozo.widget.CustomTitlebar;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * Shows the about page, an HTML string fetched from "about".
 */
public class AboutActivity extends BaseTitleActivity {

    WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.ac_web;
    }

    @Override
    public void initTitleBar(CustomTitlebar titlebar) {
        titlebar.setTitleText("关于我们");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        webView = findViewById(R.id.web_view);
        HttpRequest.get("about").asObject(String.class)
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new AboutInfoCallback(this, this));
    }

    public void loadHtml(String html) {
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
