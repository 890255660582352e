/*
 * Focus listener for BindActivity's password field and the counterpart of BindPhoneFocusListener.
 * It uses the same two colors with the views swapped, and writes straight to the activity's
 * linePhone and linePwd fields, so those must be set before focus moves.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

/**
 * Swaps underline colors when the password field gains focus.
 */
class BindPwdFocusListener implements View.OnFocusChangeListener {
    final BindActivity activity;

    BindPwdFocusListener(BindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only gaining focus is handled, so losing focus leaves the colors as they are.
        if (hasFocus) {
            // Phone underline turns grey and password underline turns red.
            activity.linePhone.setBackgroundColor(0xFFE3E1E1);
            activity.linePwd.setBackgroundColor(0xFFE60012);
        }
    }
}
