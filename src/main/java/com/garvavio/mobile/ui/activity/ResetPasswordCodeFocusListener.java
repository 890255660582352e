/*
 * On any focus change of the view it is attached to, sets the code underline to 0xffe60012 and the
 * password underline to 0xffe3e1e1. The focus flag is not checked, so losing focus does the same.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

class ResetPasswordCodeFocusListener implements View.OnFocusChangeListener {
    final ResetPasswordTwoActivity activity;

    ResetPasswordCodeFocusListener(ResetPasswordTwoActivity resetPasswordTwoActivity) {
        this.activity = resetPasswordTwoActivity;
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        activity.lineCode.setBackgroundColor(0xffe60012);
        activity.linePwd.setBackgroundColor(0xffe3e1e1);
    }
}
