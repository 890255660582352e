/*
 * Shows a web page in a full-size web view built with AgentWebX5, started through start with a
 * title and a URL in the intent extras. A non-empty title fills the title bar, and an empty one
 * hides the bar. The back icon finishes at once when a title is set; otherwise it steps back
 * through the page history first. Hardware keys are offered to the web view before the activity's
 * own handling. agentWeb is assigned at the end of onCreate, and both onClick and onKeyDown use
 * it.
 */
package com.example.mylibrary.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import lib.feedback.base.LayoutRes;
import lib.feedback.base.ViewIdRes;

import com.just.agentwebX5.AgentWebX5;
import com.just.agentwebX5.DefaultWebClient;

public class AgentWebActivity extends AppCompatActivity implements View.OnClickListener {

    private AgentWebX5 agentWeb;
    private String title;

    public static void start(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, AgentWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Without a title, agentWeb.back() is tried first, and the screen closes only when that
        // reports no step back was taken.
        if (!TextUtils.isEmpty(title)) {
            finish();
        } else if (!agentWeb.back()) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_agent_web);

        RelativeLayout titleLayout = (RelativeLayout) findViewById(ViewIdRes.relativeLayout);

        LinearLayout layoutWeb = (LinearLayout) findViewById(ViewIdRes.lin_web);
        findViewById(ViewIdRes.iv_back).setOnClickListener(this);
        TextView tvTitle = (TextView) findViewById(ViewIdRes.tv_title);
        title = getIntent().getStringExtra("title");
        // An empty or missing title extra removes the whole title layout with GONE, so it takes no
        // space.
        if (TextUtils.isEmpty(title)) {
            titleLayout.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }
        String url = getIntent().getStringExtra("url");

        AgentWebX5.CommonAgentBuilder config = AgentWebX5.with(this)
                .setAgentWebParent(layoutWeb, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .defaultProgressBarColor();
        // Links to other pages ask the user, unknown URL schemes are intercepted, and the strict
        // security type is set, all before the web view is created.
        config.setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK);
        config.interceptUnkownScheme();
        config.setSecurityType(AgentWebX5.SecurityType.strict);

        AgentWebX5.PreAgentWeb preAgentWeb = config.createAgentWeb();

        preAgentWeb.ready();
        // go(url) loads the page and returns the AgentWebX5 that the click and key handlers rely
        // on.
        agentWeb = preAgentWeb.go(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A key the web view handles is consumed here; anything else falls through to the default
        // activity handling.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
