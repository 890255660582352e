/*
 * Completes a comment post: success pushes true on BooleanEventBus, records the replied-to id and
 * closes PostCommentReplyAty, while failure hides loading and shows a fixed toast.
 */
package com.garvavio.mobile.ui.activity;

import app.events.BooleanEventBus;

import com.garvavio.mobile.bean.CommentSuccessBean;
import com.garvavio.mobile.http.callback.ObjectCallback;
import com.melnozo.utils.ToastUtils;

class PostCommentSuccessCallback extends ObjectCallback<CommentSuccessBean> {
  final PostCommentReplyAty activity;

  PostCommentSuccessCallback(PostCommentReplyAty activity) {
    this.activity = activity;
  }

  public void onFailure(String message, int code) {
    this.activity.hideLoading();
    ToastUtils.show("\u8bc4\u8bba\u5931\u8d25");
  }

  public void onSuccess(CommentSuccessBean bean) {
    BooleanEventBus.getInstance().push(true);
    // replyId becomes 0 when the comment answered no particular reply.
    this.activity.replyId = this.activity.replyBean == null ? 0 : this.activity.replyBean.id;
    this.activity.hideLoading();
    ToastUtils.show("\u8bc4\u8bba\u6210\u529f");
    this.activity.finish();
  }
}
