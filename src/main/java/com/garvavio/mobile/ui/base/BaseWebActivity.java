/*
 * Shows a web page inside a titled activity. initData reads the URL extra, sets the cookie state,
 * builds an AgentWeb view in llWebRoot with the page and title clients, and loads the URL. The
 * resulting AgentWeb is kept in agentWeb, and pause, resume and destroy are passed on to its
 * lifecycle, so initData must run before those callbacks.
 */
package com.garvavio.mobile.ui.base;

import android.os.Build;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.LinearLayout;

import app.ui.base.BaseTitleActivity;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.utils.IntentKeys;
import com.melnozo.widget.CustomTitlebar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.just.agentweb.WebChromeClient;

/**
 * Loads the URL from the IntentKeys.Web.URL extra into a web view placed inside llWebRoot.
 */
public class BaseWebActivity extends BaseTitleActivity {

    LinearLayout llWebRoot;

    AgentWeb agentWeb;

    private WebViewClient pageClient = new WebPageClient(this);

    private WebChromeClient chromeClient = new WebTitleClient(this);

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_web;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String url = getIntent().getStringExtra(IntentKeys.Web.URL);
        // A missing extra becomes an empty string, so the cookie lookup and go(url) never get
        // null.
        if (url == null) {
            url = "";
        }
        /**
         * 同步一下cookie
         */
        CookieManager cookieManager = CookieManager.getInstance();
        String cookie = "JSESSIONID=123456789";

        cookieManager.setCookie("android", cookie);
        cookieManager.getCookie(url);
        cookieManager.setAcceptCookie(true);
        // Before Lollipop, CookieManager changes reach storage only through CookieSyncManager, so
        // the sync is forced here; later versions store cookies without it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(getApplicationContext()).sync();
        }

        // The web view fills llWebRoot in both directions.
        AgentWeb.CommonBuilder builder = AgentWeb.with(BaseWebActivity.this)
                .setAgentWebParent(llWebRoot, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)).useDefaultIndicator();

        builder.setWebChromeClient(chromeClient);
        builder.setWebViewClient(pageClient);

        // ready() comes before go(url); go returns the AgentWeb that the lifecycle overrides below
        // depend on.
        AgentWeb.PreAgentWeb agentWebBuilder = builder.createAgentWeb();
        agentWebBuilder.ready();
        agentWeb = agentWebBuilder.go(url);
    }

    @Override
    protected void onDestroy() {
        // In each of the three overrides the web view is told first, then the activity's own super
        // call runs.
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void initTitleBar(CustomTitlebar titlebar) {
        titlebar.setTitleText("示例体育");
    }

    public void setPageTitle(String title) {

    }

}
