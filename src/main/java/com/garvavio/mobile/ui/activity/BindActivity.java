/*
 * Links a third-party sign-in to a mobile number verified by SMS code. The openId, nickname and
 * avatar URL for that sign-in arrive as intent extras. The code row calls sendCode, which checks
 * the number format, starts the countdown and requests a code. The submit button is enabled only
 * while both fields hold text. It calls bindOauthAccount, which posts the number, the code and the
 * profile fields. Both requests end when the activity is destroyed, and their results go to
 * BindCodeCallback and BindResultCallback.
 */
package com.garvavio.mobile.ui.activity;

import android.content.Context;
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
import com.melnozo.utils.ScreenUtils;
import com.melnozo.utils.SpUtil;
import com.melnozo.utils.ToastUtils;
import com.melnozo.widget.CustomTitlebar;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class BindActivity extends BaseTitleActivity implements TextWatcher {

    /**
     * BindActivity_ViewBinding assigns these views and its unbind sets them back to null, so they
     * are only usable between those two calls.
     */
    View linePhone;
    View linePwd;
    EditText etPhone;
    EditText etPwd;
    CodeTimeView tvGetCode;
    TextView btnLogin;


    /**
     * Filled from the intent in initData and sent unchanged with the bind request.
     */
    public String openId;
    public String nickname;
    public String avatarUrl;


    /**
     * The extra keys "openId", "nick" and "avator" must match the keys initData reads, or the
     * fields arrive as null.
     */
    public static void start(Context context, String openId, String nickname, String avatorUrl) {
        Intent intent = new Intent(context, BindActivity.class);
        intent.putExtra("openId", openId);
        intent.putExtra("nick", nickname);
        intent.putExtra("avator", avatorUrl);
        context.startActivity(intent);
    }

    private void bindOauthAccount(String loginType) {
        // etPwd holds the SMS code. Only an empty code is rejected here, and the number is sent
        // exactly as typed.
        String code = etPwd.getText().toString();
        String mobile = etPhone.getText().toString();
        if ("".equals(code)) {
            ToastUtils.show("请输入验证码");
            return;
        }
        //绑定账号
        HttpRequest.post("binding/oauth-login-mobile")
                .param("mobile", mobile)
                .param("captcha", code)
                .param("openid", openId)
                .param("nickname", nickname)
                .param("profileimage", avatarUrl)
                .param("oauth_type", loginType)
                .asObject(String.class)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BindResultCallback(this));

    }


    private void sendCode() {
        String phone = ScreenUtils.getText(etPhone);
        if (!Validator.isPhoneNumber(phone)) {
            ToastUtils.show("手机号码格式不正确");
            return;
        }
        // The countdown starts before the request is sent, whatever BindCodeCallback later
        // receives.
        tvGetCode.startCountdown();
        HttpRequest.get("user/captcha/sms")
                .param("mobile", phone)
                .asObject(String.class)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BindCodeCallback(this));

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit of either field, and once more when initData prefills the number.
        // For example, phone "13800000000" with an empty code leaves btnLogin disabled.
        if (!TextUtils.isEmpty(ScreenUtils.getText(etPhone)) && !TextUtils.isEmpty(ScreenUtils.getText(etPwd))) {
            btnLogin.setEnabled(true);
        } else {
            btnLogin.setEnabled(false);
        }
    }


    /**
     * Dispatches by view id. btn_login binds the account with oauth_type "weixin", and rl_code
     * requests an SMS code.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:  //绑定 微信
                //绑定微信
                bindOauthAccount("weixin");

                break;
            case R.id.rl_code: //获取验证码
                sendCode();
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_bind;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        openId = getIntent().getStringExtra("openId");
        nickname = getIntent().getStringExtra("nick");
        avatarUrl = getIntent().getStringExtra("avator");

        etPhone.addTextChangedListener(this);
        etPhone.requestFocus();
        etPwd.addTextChangedListener(this);

        // Prefills the stored "phone" value. The watcher is already attached, so this also
        // refreshes btnLogin. The selection then moves the cursor to the end of the prefilled
        // text.
        etPhone.setText(SpUtil.getString("phone"));
        etPhone.setSelection(etPhone.getText().toString().length());
        etPhone.setOnFocusChangeListener(new BindPhoneFocusListener(this));

        //cursor focus
        etPwd.setOnFocusChangeListener(new BindPwdFocusListener(this));

    }

    @Override
    public void initTitleBar(CustomTitlebar titleBar) {
        titleBar.setBackgroundColor(Color.WHITE);
        titleBar.setTitleText("");
        titleBar.getTitleView().setTextSize(13);
        // Fixed ARGB colour applied to the title view.
        titleBar.getTitleView().setTextColor(0xffe60012);
        titleBar.getImageView().setImageResource(R.mipmap.icon_bar_close);
    }

}
