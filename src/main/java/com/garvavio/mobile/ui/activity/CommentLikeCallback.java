/*
 * Applies a confirmed like toggle on the video screen, either to the video itself through the
 * comment bar or to the comment at commentPosition in the comment adapter.
 */
package com.garvavio.mobile.ui.activity;

import app.ui.LoadingView;

import com.garvavio.mobile.http.callback.ObjectCallback;
import com.melnozo.utils.ToastUtils;

class CommentLikeCallback extends ObjectCallback<String> {
    final VideoActivity activity;
    final boolean isAppriseAction;
    final boolean isLike;

    CommentLikeCallback(VideoActivity videoActivity, LoadingView loadingView, boolean isAppriseAction, boolean isLike) {
        super(loadingView);
        this.activity = videoActivity;
        this.isAppriseAction = isAppriseAction;
        this.isLike = isLike;
    }

    @Override
    public void onFailure(String s, int i) {
        ToastUtils.show(s);
    }

    @Override
    public void onSuccess(String s) {
        if (isAppriseAction) {
            // The count is computed from the old flag before the flag flips, so an apprised bar at
            // 5 shows "4" and then becomes not apprised; swapping these two lines would move the
            // count the wrong way.
            activity.commentLayout.setAppriseNum(activity.commentLayout.isApprised() ? (activity.commentLayout.getAppriseNum() - 1) + "" : activity.commentLayout.getAppriseNum() + 1 + "");
            activity.commentLayout.setApprise(!activity.commentLayout.isApprised());
        } else {
            // commentPosition is read when the response arrives, and the count moves one step
            // toward isLike, e.g. 3 becomes 4 for a like.
            activity.commentAdapter.getItems().get(activity.commentPosition).liked = isLike;
            int i = activity.commentAdapter.getItems().get(activity.commentPosition).like_count;
            activity.commentAdapter.getItems().get(activity.commentPosition).like_count = isLike ? i + 1 : i - 1;
            activity.commentAdapter.notifyDataSetChanged();
        }
    }
}
