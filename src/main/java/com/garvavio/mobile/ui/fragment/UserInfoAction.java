/*
 * Receives user info from an Rx stream, stores it through the app first, then shows it on the mine
 * fragment.
 */
package com.garvavio.mobile.ui.fragment;

import com.garvavio.mobile.app.App;
import com.garvavio.mobile.bean.UserInfo;

import rx.functions.Action1;

class UserInfoAction implements Action1<UserInfo> {
  final MineFragment mineFragment;

  UserInfoAction(MineFragment mineFragment) {
    this.mineFragment = mineFragment;
  }

  @Override public void call(UserInfo result) {
    App.saveUserInfo(result, false);
    mineFragment.showUserInfo(result);
  }
}
