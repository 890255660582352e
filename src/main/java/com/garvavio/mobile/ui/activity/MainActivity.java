/*
 * Main screen, with a radio-group tab bar that drives a five-page pager and tints or hides a
 * status bar view for each tab. initData requests the config, selects the first tab and subscribes
 * to session state for login redirects. It shows the agreement dialog until a rule-read flag is
 * stored, and asks a URL provider for a link to open in a web activity. The session subscription
 * made there is released in onDestroy. Leaving the screen takes a second back press within two
 * seconds of the first.
 */
package com.garvavio.mobile.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import app.events.UserSession;
import app.agreement.dialog.AgreementDialog;
import app.common.ui.util.UrlProvider;
import app.ui.base.BaseActivity;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.bean.DataUrlBean;
import com.garvavio.mobile.http.request.HttpRequest;
import com.example.mylibrary.ui.AgentWebActivity;
import com.melnozo.utils.SpUtil;
import com.melnozo.widget.StatusBarView;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class MainActivity extends BaseActivity
    implements RadioGroup.OnCheckedChangeListener
{

    RadioGroup rg;
    StatusBarView statusBar;
    Subscription subscription;
    ViewPager viewPage;
    /**
     * Time of the last back press that showed the exit toast; it starts at zero, so the first
     * press only warns.
     */
    private long lastBackPressedTime;

    public MainActivity()
    {
    }

    @Override
    public void onBackPressed()
    {
        // Taking a first press at time 0, a second press 1500 ms later exits, while one 2500 ms
        // later warns again and restarts the window.
        if (System.currentTimeMillis() - lastBackPressedTime <= 2000L) {
            super.onBackPressed();
        } else {
            showToast("再按一次退出");
            lastBackPressedTime = System.currentTimeMillis();
        }
    }


    @Override
    protected int getStatusBarColor()
    {
        return R.color.colorPrimary;
    }

    @Override
    protected boolean isFitsSystemWindows()
    {
        return false;
    }

    @Override
    public void onCheckedChanged(RadioGroup radiogroup, int checkedId)
    {
        statusBar.setVisibility(View.VISIBLE);
        // Tabs map to pager pages 0 to 4; an unknown id leaves the pager unchanged, but the status
        // bar stays visible from the line above.
        switch (checkedId) {
        default:
            return;

        case R.id.rb_index:
            statusBar.setColorWithAlpha(R.color.colorPrimary, 50);
            viewPage.setCurrentItem(0);
            return;

        case R.id.rb_game:
            statusBar.setColorWithAlpha(R.color.colorPrimary, 50);
            viewPage.setCurrentItem(1);
            return;

        case R.id.rb_movents:
            statusBar.setColorWithAlpha(android.R.color.white, 50);
            statusBar.setVisibility(View.GONE);
            viewPage.setCurrentItem(2);
            return;

        case R.id.rb_data:
            statusBar.setColorWithAlpha(android.R.color.white, 50);
            viewPage.setCurrentItem(3);
            return;

        case R.id.rb_mine:
            // Unlike the other cases, which return, this one breaks out of the switch to reach
            // page 4 below.
            statusBar.setVisibility(View.GONE);
            statusBar.setColorWithAlpha(android.R.color.white, 50);
            break;
        }

        viewPage.setCurrentItem(4);
    }

    @Override
    protected void onDestroy()
    {
        // subscription is set in initData; unsubscribing here stops session events from reaching a
        // destroyed activity.
        subscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void initData(Bundle bundle)
    {
        loadConfig();
        rg.setOnCheckedChangeListener(this);
        rg.check(R.id.rb_index);
        subscription = UserSession.getInstance().observeSessionState().observeOn(AndroidSchedulers.mainThread()).subscribe(new LoginRedirectCallback(this));
        SharedPreferences sharedpreferences = getSharedPreferences("com.garvavio.mobile.link.ng", Context.MODE_PRIVATE);
        // The dialog shows only when neither the shared-preferences flag nor the SpUtil flag
        // stored under rule_read is true.
        if (!sharedpreferences.getBoolean("redRules", false) && !SpUtil.getBoolean(getString(R.string.rule_read), false))
        {
            AgreementDialog.newInstance(
                    new RuleReadCallback(this), getString(R.string.app_name), this).show(getSupportFragmentManager(), null);
        }

        // Open the configured link in the web view unless it is an APK download
        UrlProvider.request("003", s -> {
                if(!s.endsWith(".apk")){
                    AgentWebActivity.start(MainActivity.this, "", s);
                }
        });
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_main;
    }

    public void loadConfig()
    {
        // The config request is bound to the DESTROY lifecycle event, so its result is dropped
        // once the activity is destroyed.
        HttpRequest.get("config").asObject(DataUrlBean.class)
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new IndexUrlCallback(this, null));
    }
}
