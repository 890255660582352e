/*
 * Highlights the password field's underline when that field gains focus.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

class RegisterPwdFocusListener implements View.OnFocusChangeListener {

    final RegisterActivity activity;

    RegisterPwdFocusListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // On gaining focus, the nick, phone and code lines get one color and the password line
        // another. Losing focus changes nothing.
        if (hasFocus) {
            activity.lineNick.setBackgroundColor(-1842719);
            activity.linePhone.setBackgroundColor(-1842719);
            activity.lineCode.setBackgroundColor(-1842719);
            activity.linePwd.setBackgroundColor(-1703918);
        }
    }
}
