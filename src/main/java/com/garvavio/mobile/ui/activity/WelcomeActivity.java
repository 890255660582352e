/*
 * Launcher splash that inflates activity_welcome and queues an OpenMainTask on a Handler, so the
 * move to MainActivity happens after initData returns.
 */
package com.garvavio.mobile.ui.activity;

import android.os.Bundle;
import android.os.Handler;

import app.ui.base.BaseActivity;

import com.garvavio.mobile.NEW007.R;

/**
 * Launcher splash. It shows activity_welcome once and hands over to MainActivity.
 */
public class WelcomeActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Posted, so the splash is drawn before MainActivity starts.
        new Handler().post(new OpenMainTask(this));
    }
}
