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
import com.just.agentweb.Ja;
import com.just.agentweb.va;

/**
 * Loads the URL from the IntentKeys.Web.url extra into a web view placed inside llWebRoot.
 */
public class BaseWebActivity extends BaseTitleActivity {

    LinearLayout llWebRoot;

    AgentWeb agentWeb;

    /**
     * Both clients hold this activity, and WebTitleClient forwards page titles to setPageTitle.
     */
    private Ja pageClient = new WebPageClient(this);

    private va chromeClient = new WebTitleClient(this);

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_web;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String url = getIntent().getStringExtra(IntentKeys.Web.url);
        // A missing extra becomes an empty URL rather than null.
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
        // Before API 21 cookies reach storage only after an explicit CookieSyncManager sync.
        if (android.os.Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.createInstance(getApplicationContext()).sync();
        }

        // -1 is MATCH_PARENT for width and height, so the web view fills llWebRoot.
        AgentWeb.b_2 builder = AgentWeb.a(BaseWebActivity.this)
                .a(llWebRoot, new LinearLayout.LayoutParams(-1, -1)).a();

        builder.a(chromeClient);
        builder.a(pageClient);

        AgentWeb.e_2 agentWebBuilder = builder.a();
        agentWebBuilder.a();
        agentWeb = agentWebBuilder.a(url);
    }

    @Override
    protected void onDestroy() {
        // agentWeb is set only in initData, so these lifecycle hooks need it to have run.
        agentWeb.f().onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        agentWeb.f().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        agentWeb.f().onResume();
        super.onResume();
    }

    @Override
    public void initTitleBar(CustomTitlebar titlebar) {
        titlebar.setTitleText("示例体育");
    }

    public void setPageTitle(String title) {

    }

}
