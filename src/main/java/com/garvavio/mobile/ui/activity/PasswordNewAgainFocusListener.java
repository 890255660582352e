/*
 * Focus listener for the password field underlined by linePwd2 in PasswordActivity. It works with
 * its two sibling listeners, so that the focused field's line is the only one in the second color.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

/**
 * Matches PasswordNewFocusListener, except that linePwd2 gets the second color when its field gains
 * focus.
 */
class PasswordNewAgainFocusListener implements View.OnFocusChangeListener {
  final PasswordActivity activity;

  PasswordNewAgainFocusListener(PasswordActivity activity) {
    this.activity = activity;
  }

  /**
   * Only a gained focus repaints; a lost focus leaves colors for the next focused field to set.
   */
  public void onFocusChange(View view, boolean hasFocus) {
    if(hasFocus) {
      // linePwd and linePwd1 are reset here to clear a highlight left by whichever field had focus
      // before.
      this.activity.linePwd.setBackgroundColor(-1842719);
      this.activity.linePwd1.setBackgroundColor(-1842719);
      this.activity.linePwd2.setBackgroundColor(-1703918);
    }

  }
}
