/*
 * Handles the logout request's result for MineFragment. On success, or on a 401 failure, the
 * stored user is cleared and the screen switches to its logged-out state. The LoadingView is
 * handed to the base ObjectCallback.
 */
package com.garvavio.mobile.ui.fragment;

import app.ui.LoadingView;
import com.garvavio.mobile.app.App;
import com.garvavio.mobile.http.callback.ObjectCallback;
import com.melnozo.utils.ToastUtils;

class LogoutCallback extends ObjectCallback<String> {
  final MineFragment mineFragment;

  LogoutCallback(MineFragment mineFragment, LoadingView loadingView) {
    super(loadingView);
    this.mineFragment = mineFragment;
  }

  @Override public void onFailure(String msg, int code) {
    // Only a 401 is handled like a finished logout; any other error just shows its message and
    // keeps the stored user.
    if (401 == code) {
      App.clearUserInfo();
      mineFragment.showLoggedOutState();
    } else {
      ToastUtils.show(msg);
    }
  }

  @Override public void onSuccess(String result) {
    // The user is cleared before the screen is updated; success and 401 follow the same order.
    App.clearUserInfo();
    mineFragment.showLoggedOutState();
  }
}
