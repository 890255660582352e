/*
 * SMS-code login screen: the user enters a phone number, requests a code, then submits the number
 * and code. One watcher on both fields enables the login button only when each field has text.
 * onViewClicked routes clicks to sending the code, logging in, or opening the register or
 * account-login screen. The checkbox and phone field start from values saved in SpUtil. Both
 * requests end when the activity is destroyed.
 */
package com.garvavio.mobile.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.ui.base.BaseTitleActivity;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.bean.UserInfo;
import com.garvavio.mobile.http.request.HttpRequest;
import com.garvavio.mobile.utils.Validator;
import com.melnozo.utils.CodeTimeView;
import com.melnozo.utils.ScreenUtils;
import com.melnozo.utils.SpUtil;
import com.melnozo.utils.ToastUtils;
import com.melnozo.widget.CustomTitlebar;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class SmsLoginActivity extends BaseTitleActivity implements TextWatcher {
    EditText etPhone;
    EditText etCode;
    CodeTimeView tvGetCode;
    TextView btnLogin;
    AppCompatCheckBox checkbox;

    @Override
    public int getLayoutId() {
        return R.layout.ac_sms_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both fields share this watcher, so afterTextChanged re-checks the button whenever either
        // field changes.
        etPhone.addTextChangedListener(this);
        etCode.addTextChangedListener(this);
        // Restores the saved remember choice, false if none was stored, and the last stored phone
        // number.
        checkbox.setChecked(SpUtil.getBoolean("remember_token", false));
        etPhone.setText(SpUtil.getString("phone"));
    }

    @Override
    public void initTitleBar(CustomTitlebar titlebar) {
        titlebar.setTitleText("短信登录");
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Example: phone filled and code empty gives a disabled button; once both are filled, it
        // is enabled.
        btnLogin.setEnabled(ScreenUtils.hasText(etPhone) && ScreenUtils.hasText(etCode));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                sendSmsCode();
                break;
            case R.id.btn_login:
                smsLogin();
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_account_login:
                startActivity(new Intent(this, LoginActivity.class));
                break;
            default:
                break;
        }
    }

    private void sendSmsCode() {
        String mobile = ScreenUtils.getText(etPhone);
        // The number is validated before the countdown starts, so an invalid number neither starts
        // the timer nor sends a request.
        if (!Validator.isPhoneNumber(mobile)) {
            ToastUtils.show("手机号码格式不正确");
            return;
        }
        // The countdown starts before the request is sent. SmsLoginCodeCallback receives the
        // reply.
        tvGetCode.startCountdown();
        HttpRequest request = HttpRequest.get("user/captcha/sms");
        request.param("mobile", mobile);
        request.asObject(String.class)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new SmsLoginCodeCallback(this));
    }

    private void smsLogin() {
        String mobile = ScreenUtils.getText(etPhone);
        // The number is validated again here because login does not depend on sendSmsCode having
        // run first.
        if (!Validator.isPhoneNumber(mobile)) {
            ToastUtils.show("手机号码格式不正确");
            return;
        }

        String code = ScreenUtils.getText(etCode);
        // An empty code stops the login with a toast before any request is made.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("请输入验证码");
            return;
        }

        // The reply is parsed as UserInfo and handed to SmsLoginSuccessCallback together with the
        // validated number.
        HttpRequest request = HttpRequest.post("user/sms-login");
        request.param("mobile", mobile);
        request.param("captcha", code);
        request.asObject(UserInfo.class)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new SmsLoginSuccessCallback(this, this, mobile));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
