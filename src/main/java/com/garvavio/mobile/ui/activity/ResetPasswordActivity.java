/*
 * First step of a password reset: the user enters a phone number, the button is enabled only while
 * the field is non-empty, and a click checks the number's format before opening
 * ResetPasswordTwoActivity with it. No request is sent from this screen.
 */
package com.garvavio.mobile.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.base.BaseTitleActivity;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.utils.Validator;
import com.melnozo.utils.ToastUtils;
import com.melnozo.utils.ScreenUtils;
import com.melnozo.widget.CustomTitlebar;

public class ResetPasswordActivity extends BaseTitleActivity implements TextWatcher {
    TextView btn;
    EditText et;

    @Override
    public void initTitleBar(CustomTitlebar titlebar) {
        titlebar.setBackgroundColor(Color.WHITE);
        titlebar.setTitleText("");
        titlebar.getImageView().setImageResource(R.mipmap.icon_bar_close);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        this.et.addTextChangedListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_reset_pwd;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text disables the button; any other content, valid or not, enables it, leaving the
        // format check to onViewClicked.
        this.btn.setEnabled(!TextUtils.isEmpty(ScreenUtils.getText(this.et)));
    }

    public void onViewClicked() {
        String phone = ScreenUtils.getText(this.et);
        if (Validator.isPhoneNumber(phone)) {
            // The validated phone travels as the "phone" extra that the next screen requires.
            ResetPasswordTwoActivity.start(this.activity, phone);
        } else {
            ToastUtils.show("手机号码格式不正确");
        }
    }
}
