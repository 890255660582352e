/*
 * Second step of a password reset: start() passes the phone number as an intent extra, and this
 * screen collects an SMS code and a new password for that number. Both fields share one watcher
 * that enables the button only when both have text, and onViewClicked either sends an SMS code or
 * submits the reset to user/reset-pwd. Requests are bound to the DESTROY event. The phone is never
 * edited here; it comes only from the extra.
 */
package com.garvavio.mobile.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.base.BaseTitleActivity;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.http.request.HttpRequest;
import com.garvavio.mobile.utils.Validator;
import com.melnozo.utils.CodeTimeView;
import com.melnozo.utils.ToastUtils;
import com.melnozo.utils.ScreenUtils;
import com.melnozo.widget.CustomTitlebar;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class ResetPasswordTwoActivity extends BaseTitleActivity implements TextWatcher {
    /**
     * Entry point used by ResetPasswordActivity; the "phone" key must match the one read in
     * initData.
     */
    public static void start(Activity activity, String phone) {
        Intent intent = new Intent(activity, ResetPasswordTwoActivity.class);
        intent.putExtra("phone", phone);
        activity.startActivity(intent);
    }
    TextView btn;
    EditText etCode;
    EditText etPwd;
    View lineCode;
    /**
     * linePwd is a TextView, unlike lineCode which is a plain View, matching the cast in the
     * binding.
     */
    TextView linePwd;
    private String phone;
    CodeTimeView tvGetCode;

    @Override
    public void initTitleBar(CustomTitlebar titlebar) {
        titlebar.setBackgroundColor(Color.WHITE);
        titlebar.setTitleText("");
        titlebar.getImageView().setImageResource(R.mipmap.icon_bar_close);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        this.phone = getIntent().getStringExtra("phone");
        // finish() only schedules the close, so the listener setup below still runs for an empty
        // phone.
        if (TextUtils.isEmpty(this.phone)) {
            finish();
        }
        this.etCode.addTextChangedListener(this);
        this.etPwd.addTextChangedListener(this);
        this.etCode.setOnFocusChangeListener(new ResetPasswordCodeFocusListener(this));
        this.etPwd.setOnFocusChangeListener(new ResetPasswordPwdFocusListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_reset_pwd_two;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        this.btn.setEnabled(ScreenUtils.hasText(this.etCode) && ScreenUtils.hasText(this.etPwd));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                submitReset();
                return;
            case R.id.tv_get_code:
                sendSmsCode();
                return;
            default:
                return;
        }
    }

    /**
     * No checks here: the phone came from the extra and there is no agreement checkbox; the
     * countdown starts before the request and VerifyCodeCallback handles the reply.
     */
    private void sendSmsCode() {
        this.tvGetCode.startCountdown();
        HttpRequest request = HttpRequest.get("user/captcha/sms");
        request.param("mobile", this.phone);
        request.asObject(String.class).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new VerifyCodeCallback(this));
    }

    private void submitReset() {
        String code = ScreenUtils.getText(this.etCode);
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("请输入验证码");
            return;
        }
        // A password of 6 or more characters still goes to isValidPassword, e.g. "abcdef" is 6
        // long and is sent only if the validator accepts it.
        String pwd = ScreenUtils.getText(this.etPwd);
        // Length is checked before isValidPassword, and both failures show the same toast. For example,
        // "abc12" (5 characters) stops here.
        if (pwd.length() < 6) {
            ToastUtils.show("请输入6-30数字字母组合");
        } else if (Validator.isValidPassword(pwd)) {
            HttpRequest request = HttpRequest.post("user/reset-pwd");
            request.param("mobile", this.phone);
            // Unlike registration, this request also sends a fixed zone of 86 and names the code
            // smsvcode instead of auth_code.
            request.param("zone", "86");
            request.param("smsvcode", code);
            request.param("password", pwd);
            request.asObject(String.class).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new ResetPasswordCallback(this, this));
        } else {
            ToastUtils.show("请输入6-30数字字母组合");
        }
    }
}
