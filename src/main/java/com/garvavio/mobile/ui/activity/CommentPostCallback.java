/*
 * Handles the result of posting a comment on PostDetailAty. A failure shows the server message; a
 * success closes the composer and reloads the page through the activity's own viewBg and
 * onRefresh.
 */
package com.garvavio.mobile.ui.activity;

import app.ui.LoadingView;

import com.garvavio.mobile.bean.Comment;
import com.garvavio.mobile.http.callback.ObjectCallback;
import com.melnozo.utils.ToastUtils;

class CommentPostCallback extends ObjectCallback<Comment> {
  final PostDetailAty activity;

  CommentPostCallback(PostDetailAty activity, LoadingView loadingView) {
    super(loadingView);
    this.activity = activity;
  }

  /**
   * Only the message is shown: the composer stays open and nothing is reloaded.
   */
  public void onFailure(String message, int code) {
    ToastUtils.show(message);
  }

  /**
   * Closes the composer as a tap outside it does, then reloads the post and its comments.
   */
  public void onSuccess(Comment comment) {
    ToastUtils.show("发表评论成功");
    this.activity.viewBg.performClick();
    this.activity.onRefresh();
  }
}
