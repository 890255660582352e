/*
 * Handles the result of sending a comment from CommentActivity. On success the activity closes
 * with RESULT_OK; on failure the server message is shown and the activity stays open.
 */
package com.garvavio.mobile.ui.activity;

import android.app.Activity;

import app.ui.LoadingView;

import com.garvavio.mobile.bean.Comment;
import com.garvavio.mobile.http.callback.ObjectCallback;
import com.melnozo.utils.ToastUtils;

class CommentSubmitCallback extends ObjectCallback<Comment> {
  final CommentActivity activity;

  CommentSubmitCallback(CommentActivity activity, LoadingView loadingView) {
    super(loadingView);
    this.activity = activity;
  }

  /**
   * No result is set and the activity is not finished, so the user can retry with the text still
   * in place.
   */
  public void onFailure(String message, int code) {
    ToastUtils.show(message);
  }

  /**
   * RESULT_OK must be set before finish() or the caller will not receive it.
   */
  public void onSuccess(Comment comment) {
    ToastUtils.show("\u53d1\u8868\u8bc4\u8bba\u6210\u529f");
    this.activity.setResult(Activity.RESULT_OK);
    this.activity.finish();
  }
}
