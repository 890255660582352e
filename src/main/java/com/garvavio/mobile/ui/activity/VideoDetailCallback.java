/*
 * Shows a loaded video detail on the video screen, or a dialog over activity.activity when the
 * request fails or returns no usable detail.
 */
package com.garvavio.mobile.ui.activity;

import app.ui.LoadingView;

import com.garvavio.mobile.bean.VideoDetail;
import com.garvavio.mobile.http.callback.ObjectCallback;
import com.melnozo.utils.DialogUtils;

class VideoDetailCallback extends ObjectCallback<VideoDetail> {
    final VideoActivity activity;

    VideoDetailCallback(VideoActivity videoActivity, LoadingView loadingView) {
        super(loadingView);
        this.activity = videoActivity;
    }

    @Override
    public void onFailure(String s, int i) {
        // Failure and empty results use different click listener classes, each built with this
        // callback.
        DialogUtils.show(activity.activity, new ClosePageClickListener(this));
    }

    @Override
    public void onSuccess(VideoDetail videoDetail) {
        // A null detail or a null info both count as empty and take the dialog branch.
        if (videoDetail != null && videoDetail.info != null)
            activity.showDetail(videoDetail);
        else
            DialogUtils.show(activity.activity, new CloseButtonClickListener(this));
    }
}
