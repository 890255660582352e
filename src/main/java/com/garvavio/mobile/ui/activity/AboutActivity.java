/*
 * Screen that fills the inherited RuleActivity web view with HTML returned by the "about" request.
 */
package com.garvavio.mobile.ui.activity;

import android.os.Bundle;

import com.garvavio.mobile.http.request.HttpRequest;
import com.melnozo.widget.CustomTitlebar;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * Shows the about page, an HTML string fetched from "about", on RuleActivity's layout and bound
 * web view.
 */
public class AboutActivity extends RuleActivity {

    @Override
    public void initTitleBar(CustomTitlebar titlebar) {
        titlebar.setTitleText("关于我们");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The subscription ends at DESTROY, so a response that arrives later never reaches the
        // activity. The activity is passed twice to AboutInfoCallback.
        HttpRequest.get("about").asObject(String.class)
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new AboutInfoCallback(this, this));
    }

    public void loadHtml(String html) {
        // A null base URL and a null history URL are passed, so the HTML is loaded as data with no
        // page origin.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
