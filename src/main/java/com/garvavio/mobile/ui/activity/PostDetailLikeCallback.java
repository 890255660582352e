/*
 * Handles the server's answer to a like or unlike request from PostDetailAty. On success it writes
 * the new state into either detailInfo or the selected comment, changes the stored count by one
 * and updates the views. On failure it only shows the message. The LoadingView given to the
 * constructor goes to ObjectCallback.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

import app.ui.LoadingView;

import com.garvavio.mobile.http.callback.ObjectCallback;
import com.garvavio.mobile.http.bean.PostCommentBean;
import com.melnozo.utils.ToastUtils;

/**
 * Applies a confirmed like or unlike to the post when isPost, otherwise to the selected comment.
 * liked is the new state, not a toggle.
 */
class PostDetailLikeCallback extends ObjectCallback<String> {

    final PostDetailAty aty;
    final boolean isPost;
    final boolean liked;

    PostDetailLikeCallback(PostDetailAty aty, LoadingView view, boolean isPost, boolean liked) {
        super(view);
        this.aty = aty;
        this.isPost = isPost;
        this.liked = liked;
    }

    @Override
    public void onFailure(String msg, int code) {
        // Nothing is changed on failure, so the views keep the state they had before the tap.
        ToastUtils.show(msg);
    }

    @Override
    public void onSuccess(String o) {
        if (isPost) {
            aty.detailInfo.liked = liked;

            if (aty.detailInfo.liked) {
                // In the liked state the icon is shown and the raise layout hidden, and the count
                // text is recolored and enlarged to 15.
                aty.apprisedIcon.setVisibility(View.VISIBLE);
                aty.raiseLayout.setVisibility(View.GONE);
                aty.appriseCountView.setTextColor(0xFFF15A24);
                aty.appriseCountView.setTextSize(15);
                // Text is set before like_count is updated, so both views show the old value plus
                // one, and it is then stored so view and detailInfo agree.
                aty.appriseCountView.setText((aty.detailInfo.like_count+1)+"");
                aty.raiseCountView.setText((aty.detailInfo.like_count+1)+"");
                aty.detailInfo.like_count = aty.detailInfo.like_count + 1;
            } else {
                // Unlike mirrors the liked branch. The count text drops to 13, and both views show
                // the old count minus one, so 8 becomes 7.
                aty.apprisedIcon.setVisibility(View.GONE);
                aty.raiseLayout.setVisibility(View.VISIBLE);
                aty.appriseCountView.setTextColor(0xFF979797);
                aty.appriseCountView.setTextSize(13);
                aty.appriseCountView.setText((aty.detailInfo.like_count-1)+"");
                aty.raiseCountView.setText((aty.detailInfo.like_count-1)+"");
                aty.detailInfo.like_count = aty.detailInfo.like_count - 1;
            }

        } else {
            // selectedPosition must still point at the tapped comment when this response arrives.
            aty.comments.get(aty.selectedPosition).liked = liked;
            if (aty.comments.get(aty.selectedPosition).liked) {
                // Example: likeCount 4 with liked true becomes 5, and with liked false it becomes
                // 3.
                aty.comments.get(aty.selectedPosition).likeCount = aty.comments.get(aty.selectedPosition).likeCount + 1;
            } else {
                aty.comments.get(aty.selectedPosition).likeCount = aty.comments.get(aty.selectedPosition).likeCount - 1;
            }
            // notifyDataSetChanged redraws every row, not just the changed comment.
            aty.commentAdapter.notifyDataSetChanged();
        }
    }
}
