/*
 * Registration screen whose four fields (nickname, phone, SMS code, password) share one
 * TextWatcher that enables the register button only while all four have text, and each field also
 * gets its own focus listener. Clicks reach onViewClicked, which either requests an SMS code or
 * validates the form and posts it to user/register. Both requests need the agreement checkbox
 * ticked and are bound to the DESTROY event, so their subscriptions end with the activity.
 */
package com.garvavio.mobile.ui.activity;

import android.content.Intent;
import android.graphics.Color;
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
import com.garvavio.mobile.http.request.HttpRequest;
import com.garvavio.mobile.utils.Validator;
import com.melnozo.utils.CodeTimeView;
import com.melnozo.utils.ToastUtils;
import com.melnozo.utils.ScreenUtils;
import com.melnozo.widget.CustomTitlebar;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class RegisterActivity extends BaseTitleActivity implements TextWatcher {
    /**
     * Views injected by RegisterActivity_ViewBinding; they are null before it runs and again after
     * unbind.
     */
    AppCompatCheckBox checkbox;
    EditText etCode;
    EditText etNickname;
    EditText etPhone;
    EditText etPwd;
    View lineCode;
    View lineNick;
    View linePhone;
    View linePwd;
    TextView btnRegister;
    CodeTimeView tvGetCode;

    @Override
    public void initTitleBar(CustomTitlebar titlebar) {
        titlebar.setBackgroundColor(Color.WHITE);
        titlebar.setTitleText("");
        titlebar.getImageView().setImageResource(R.mipmap.icon_bar_close);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The activity itself watches all four fields, so any edit re-runs the same check in
        // afterTextChanged.
        this.etNickname.addTextChangedListener(this);
        this.etPhone.addTextChangedListener(this);
        this.etCode.addTextChangedListener(this);
        this.etPwd.addTextChangedListener(this);
        this.etNickname.setOnFocusChangeListener(new RegisterNickFocusListener(this));
        this.etPhone.setOnFocusChangeListener(new PhoneFocusListener(this));
        this.etCode.setOnFocusChangeListener(new CodeFocusListener(this));
        this.etPwd.setOnFocusChangeListener(new RegisterPwdFocusListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_register;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The Editable argument is ignored and all four fields are re-read, so clearing the phone
        // while the others are filled disables the button again.
        if (TextUtils.isEmpty(ScreenUtils.getText(this.etNickname)) || TextUtils.isEmpty(ScreenUtils.getText(this.etPhone)) || TextUtils.isEmpty(ScreenUtils.getText(this.etCode)) || TextUtils.isEmpty(ScreenUtils.getText(this.etPwd))) {
            this.btnRegister.setEnabled(false);
        } else {
            this.btnRegister.setEnabled(true);
        }
    }

    /**
     * Shared click handler for the four bound views, dispatching on view id; any other id does
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_register:
                submitRegister();
                return;
            case R.id.tv_get_code:
                requestSmsCode(ScreenUtils.getText(this.etPhone));
                return;
            case R.id.tv_rule:
                startActivity(new Intent(this, RuleActivity.class));
                return;
            case R.id.tv_rules:
                startActivity(new Intent(this, RulesActivity.class));
                return;
            default:
                return;
        }
    }

    /**
     * Checks stop at the first failure with one toast, in this order: agreement checkbox,
     * non-empty nickname, phone format, non-empty code, password format; only then is the POST
     * sent.
     */
    public void submitRegister() {
        if (this.checkbox.isChecked()) {
            String nickName = ScreenUtils.getText(this.etNickname);
            if (TextUtils.isEmpty(nickName)) {
                ToastUtils.show("请输入昵称");
                return;
            }
            String phone = ScreenUtils.getText(this.etPhone);
            if (Validator.isPhoneNumber(phone)) {
                String code = ScreenUtils.getText(this.etCode);
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.show("请输入验证码");
                    return;
                }
                String pwd = ScreenUtils.getText(this.etPwd);
                if (Validator.isValidPassword(pwd)) {
                    HttpRequest request = HttpRequest.post("user/register");
                    request.param("nickname", nickName);
                    request.param("mobile", phone);
                    request.param("auth_code", code);
                    request.param("password", pwd);
                    // bindUntilEvent(DESTROY) disposes the subscription when the activity is
                    // destroyed, so a late reply does not reach RegisterCallback.
                    request.asObject(String.class).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new RegisterCallback(this, this));
                    return;
                }
                ToastUtils.show("请输入密码或密码格式不正确");
                return;
            }
            ToastUtils.show("请输入手机号或手机号格式不正确");
            return;
        }
        ToastUtils.show("请同意用户协议");
    }

    /**
     * Unlike submitRegister, the phone is checked before the checkbox, so an invalid phone shows
     * the phone toast even with the agreement unticked.
     */
    private void requestSmsCode(String phone) {
        if (Validator.isPhoneNumber(phone)) {
            if (this.checkbox.isChecked()) {
                // The countdown starts before the request is sent and does not wait for its
                // result.
                this.tvGetCode.startCountdown();
                HttpRequest request = HttpRequest.get("user/captcha/sms");
                request.param("mobile", phone);
                request.asObject(String.class).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new SendCodeCallback(this));
                return;
            }
            ToastUtils.show("请同意用户协议");
            return;
        }
        ToastUtils.show("请输入正确手机号");
    }
}
