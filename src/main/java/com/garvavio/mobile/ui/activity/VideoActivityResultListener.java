/*
 * Reloads the video screen's detail when the launched screen returns RESULT_OK; any other result
 * code, including a cancel, leaves the screen as it is.
 */
package com.garvavio.mobile.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.melnozo.utils.result.ActivityResultHelper;

class VideoActivityResultListener implements ActivityResultHelper.OnResultCallback {

    final VideoActivity activity;

    VideoActivityResultListener(VideoActivity videoActivity) {
        this.activity = videoActivity;
    }

    @Override
    public void onResult(int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK)
            activity.loadDetail();
    }
}
