/*
 * Focus listener for LoginActivity's password field. It writes straight to the activity's
 * linePhone and linePwd views, so both must be set before focus changes.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

class LoginPwdFocusListener implements View.OnFocusChangeListener {
  final LoginActivity activity;

  LoginPwdFocusListener(LoginActivity activity) {
    this.activity = activity;
  }

  /**
   * Mirror of LoginPhoneFocusListener: linePwd gets the second color and linePhone the first.
   */
  public void onFocusChange(View view, boolean hasFocus) {
    if(hasFocus) {
      this.activity.linePhone.setBackgroundColor(-1842719);
      this.activity.linePwd.setBackgroundColor(-1703918);
    }

  }
}
