/*
 * Runs after a cache clear to show a success toast and reset SettingsActivity's cache-size label
 * to "0.00KB".
 */
package com.garvavio.mobile.ui.activity;

import com.melnozo.utils.ToastUtils;

class CacheClearRunnable implements Runnable {
    final SettingsActivity activity;

    CacheClearRunnable(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ToastUtils.show("清除成功");
        activity.tvCacheSize.setText("0.00KB");
    }
}
