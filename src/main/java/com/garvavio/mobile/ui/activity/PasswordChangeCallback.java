/*
 * Handles the password-change request: success shows a fixed toast and closes PasswordActivity,
 * and failure shows the failure message and leaves the screen open.
 */
package com.garvavio.mobile.ui.activity;

import app.ui.LoadingView;

import com.garvavio.mobile.http.callback.ObjectCallback;
import com.melnozo.utils.ToastUtils;

class PasswordChangeCallback extends ObjectCallback<String> {
  final PasswordActivity activity;

  PasswordChangeCallback(PasswordActivity activity, LoadingView loadingView) {
    super(loadingView);
    this.activity = activity;
  }

  public void onFailure(String message, int code) {
    ToastUtils.show(message);
  }

  public void onSuccess(String result) {
    ToastUtils.show("\u4fee\u6539\u5bc6\u7801\u6210\u529f");
    this.activity.finish();
  }
}
