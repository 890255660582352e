/*
 * Opens MainActivity from WelcomeActivity and finishes the welcome screen, so Back does not return
 * to it.
 */
package com.garvavio.mobile.ui.activity;

import android.content.Intent;

class OpenMainTask implements Runnable {

    final WelcomeActivity activity;

    OpenMainTask(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
