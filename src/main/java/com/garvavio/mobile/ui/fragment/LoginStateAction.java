/*
 * An RxJava Action1 that resets MineFragment to its logged-out view when a Boolean emission is
 * false. It keeps a strong reference to the fragment for as long as it is held.
 */
package com.garvavio.mobile.ui.fragment;

import rx.functions.Action1;

/**
 * Shows the logged-out state when the result is false.
 */
class LoginStateAction implements Action1<Boolean> {
  final MineFragment mineFragment;

  LoginStateAction(MineFragment mineFragment) {
    this.mineFragment = mineFragment;
  }

  @Override public void call(Boolean result) {
    // A null result throws on unboxing; true leaves the screen unchanged.
    if (!result) {
      mineFragment.showLoggedOutState();
    }
  }
}
