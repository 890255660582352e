/*
 * Focus listener for LoginActivity's phone field. It sets two constant color ints on the
 * activity's linePhone and linePwd. LoginPwdFocusListener applies the same pair swapped.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

class LoginPhoneFocusListener implements View.OnFocusChangeListener {
  final LoginActivity activity;

  LoginPhoneFocusListener(LoginActivity activity) {
    this.activity = activity;
  }

  /**
   * Only a gained focus repaints; linePhone gets the second color and linePwd the first.
   */
  public void onFocusChange(View view, boolean hasFocus) {
    if(hasFocus) {
      this.activity.linePhone.setBackgroundColor(-1703918);
      this.activity.linePwd.setBackgroundColor(-1842719);
    }

  }
}
