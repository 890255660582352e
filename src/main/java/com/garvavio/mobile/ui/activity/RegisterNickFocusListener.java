/*
 * Focus listener for RegisterActivity's nickname field. When the field gains focus, it repaints
 * all four underlines so that lineNick alone stands out, using the same two ints as the password
 * listeners.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

/**
 * Highlights the nickname underline when its field gains focus.
 */
class RegisterNickFocusListener implements View.OnFocusChangeListener {
    final RegisterActivity activity;

    RegisterNickFocusListener(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Losing focus changes nothing. Another field's gain of focus repaints the lines.
        if (hasFocus) {
            // Red marks the focused field's line, grey the others.
            activity.lineNick.setBackgroundColor(0xFFE60012);
            // The three other lines are reset, because whichever field had focus before may have
            // left its own line highlighted.
            activity.linePhone.setBackgroundColor(0xFFE3E1E1);
            activity.lineCode.setBackgroundColor(0xFFE3E1E1);
            activity.linePwd.setBackgroundColor(0xFFE3E1E1);
        }
    }
}
