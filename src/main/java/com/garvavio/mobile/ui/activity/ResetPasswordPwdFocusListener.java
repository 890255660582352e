/*
 * On any focus change of the view it is attached to, sets the password underline to 0xffe60012 and
 * the code underline to 0xffe3e1e1. This is the reverse of ResetPasswordCodeFocusListener, and the
 * focus flag is not checked.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

class ResetPasswordPwdFocusListener implements View.OnFocusChangeListener {
    final ResetPasswordTwoActivity activity;

    ResetPasswordPwdFocusListener(ResetPasswordTwoActivity resetPasswordTwoActivity) {
        this.activity = resetPasswordTwoActivity;
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        activity.linePwd.setBackgroundColor(0xffe60012);
        activity.lineCode.setBackgroundColor(0xffe3e1e1);
    }
}
