/*
 * Applies a confirmed collect toggle on the video screen and shows the server's message as a toast
 * on failure.
 */
package com.garvavio.mobile.ui.activity;

import app.ui.LoadingView;

import com.garvavio.mobile.http.callback.ObjectCallback;
import com.melnozo.utils.ToastUtils;

class VideoCollectCallback extends ObjectCallback<String> {
    final VideoActivity activity;

    VideoCollectCallback(VideoActivity videoActivity, LoadingView loadingView) {
        super(loadingView);
        this.activity = videoActivity;
    }

    @Override
    public void onFailure(String s, int i) {
        ToastUtils.show(s);
    }

    @Override
    public void onSuccess(String s) {
        // The new state is the negation of the bar's current one, not a value read from the
        // response.
        activity.commentLayout.setCollection(!activity.commentLayout.isCollection());
    }
}
