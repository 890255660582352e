/*
 * Focus listener for BindActivity's phone field. It writes straight to the activity's linePhone
 * and linePwd views, so both must be set before any focus change. BindPwdFocusListener sets the
 * same two colors swapped.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

/**
 * Reacts only when the phone field gains focus; losing focus leaves both underlines unchanged.
 */
class BindPhoneFocusListener implements View.OnFocusChangeListener {
    final BindActivity activity;

    BindPhoneFocusListener(BindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // highlight the phone underline, reset the password underline
            activity.linePhone.setBackgroundColor(0xFFE60012);
            // Both underlines are painted every time, so the result never depends on which field
            // had focus before.
            activity.linePwd.setBackgroundColor(0xFFE3E1E1);
        }

    }
}
