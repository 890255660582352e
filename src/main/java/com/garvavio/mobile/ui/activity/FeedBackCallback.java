/*
 * Closes the feedback screen with a fixed success toast once the submission request succeeds.
 */
package com.garvavio.mobile.ui.activity;

import com.garvavio.mobile.http.callback.ListCallback;
import com.melnozo.utils.ToastUtils;

import java.util.List;

class FeedBackCallback extends ListCallback<Object> {
  final FeedBackActivity activity;

  FeedBackCallback(FeedBackActivity activity) {
    this.activity = activity;
  }

  /**
   * Neither the list nor the code is read, so any success closes the screen.
   */
  public void onSuccess(List<Object> list, int code) {
    ToastUtils.show("\u63d0\u4ea4\u6210\u529f");
    this.activity.finish();
  }

  /**
   * On failure the message is shown and the screen stays open.
   */
  public void onFailure(String message, int code) {
    ToastUtils.show(message);
  }
}
