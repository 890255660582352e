/*
 * Focus listener for the password field underlined by linePwd. When it gains focus, linePwd takes
 * 0xffe60012 and the other two lines take 0xffe3e1e1.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

class PasswordOldFocusListener implements View.OnFocusChangeListener {
    final PasswordActivity activity;

    PasswordOldFocusListener(PasswordActivity passwordActivity) {
        this.activity = passwordActivity;
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        // Only gaining focus recolors; losing it leaves the lines as they are.
        if (b) {
            // 0xffe60012 and 0xffe3e1e1 are the same ints as -1703918 and -1842719 in the other
            // password listeners, so all three fields share one color scheme.
            activity.linePwd.setBackgroundColor(0xffe60012);
            activity.linePwd1.setBackgroundColor(0xffe3e1e1);
            activity.linePwd2.setBackgroundColor(0xffe3e1e1);
        }

    }
}
