/*
 * Focus listener for the password field underlined by linePwd1 in PasswordActivity. When that
 * field gains focus, it sets the colors of all three underlines, in step with the other two
 * password listeners.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

/**
 * Keeps one underline per password field; when the field this listener watches gains focus, only
 * linePwd1 gets the second color.
 */
class PasswordNewFocusListener implements View.OnFocusChangeListener {
  final PasswordActivity activity;

  PasswordNewFocusListener(PasswordActivity activity) {
    this.activity = activity;
  }

  /**
   * Losing focus is ignored; the next field's own listener repaints all three lines, so each field
   * needs its own listener.
   */
  public void onFocusChange(View view, boolean hasFocus) {
    if(hasFocus) {
      // linePwd and linePwd2 are set back to the first color, so a highlight left by another field
      // goes away.
      this.activity.linePwd.setBackgroundColor(-1842719);
      this.activity.linePwd1.setBackgroundColor(-1703918);
      this.activity.linePwd2.setBackgroundColor(-1842719);
    }

  }
}
