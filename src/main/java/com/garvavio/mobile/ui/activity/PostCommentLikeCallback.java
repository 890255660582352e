/*
 * Applies a like or unlike from PostCommentReplyAty to local state after the server accepts it.
 * For the header, it updates the post info or the reply bean, recolours the count and icon, and
 * writes the new count. For a list comment, it sets the flag at position, steps that comment's
 * count and redraws the adapter. A failure only shows the server message and leaves all state
 * unchanged.
 */
package com.garvavio.mobile.ui.activity;

import app.ui.LoadingView;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.http.callback.ObjectCallback;
import com.melnozo.utils.ToastUtils;

class PostCommentLikeCallback extends ObjectCallback<String> {
    final PostCommentReplyAty activity;
    final boolean isHeader;
    final boolean liked;
    final int position;

    PostCommentLikeCallback(PostCommentReplyAty activity, LoadingView loadingView, boolean isHeader, boolean liked, int position) {
        super(loadingView);
        this.activity = activity;
        this.isHeader = isHeader;
        this.liked = liked;
        this.position = position;
    }

    @Override
    public void onFailure(String message, int code) {
        ToastUtils.show(message);
    }

    @Override
    public void onSuccess(String s) {
        // The count moves by one in the direction of liked. For example, likeCount 10 with liked
        // true shows "11", and the red colour and icon are used.
        if (isHeader) {//点赞头部的评论
            // With no replyBean the header shows the post itself.
            int likeCount;
            if (activity.replyBean == null) {
                activity.infoBean.liked = liked;
                // The compound assignment both stores the new count in the bean and yields it to
                // likeCount, so the bean and the label always agree.
                likeCount = activity.infoBean.like_count += liked ? 1 : -1;
            } else {
                activity.replyBean.liked = liked;
                likeCount = activity.replyBean.likeCount += liked ? 1 : -1;
            }
            if (liked) {
                activity.raiseNumView.setTextColor(activity.getResources().getColor(R.color.FF5847));
                activity.raiseIconView.setImageResource(R.mipmap.icon_raise_red);
            } else {
                activity.raiseNumView.setTextColor(activity.getResources().getColor(R.color.color_97));
                activity.raiseIconView.setImageResource(R.mipmap.icon_raise);
            }
            activity.raiseNumView.setText(likeCount + "");
        } else {//对评论点赞
            // position must still point at the same comment as when the request was sent; the flag
            // is set first, so the branch below steps the count up for a like and down for an
            // unlike.
            activity.comments.get(position).liked = liked;
            if (activity.comments.get(position).liked) {
                activity.comments.get(position).likeCount++;
            } else {
                activity.comments.get(position).likeCount--;
            }
            activity.commentAdapter.notifyDataSetChanged();
        }
    }
}
