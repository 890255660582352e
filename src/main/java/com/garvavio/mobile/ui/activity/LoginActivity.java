/*
 * Login screen with two modes sharing one pair of inputs, password login and SMS-code login,
 * switched by isSmsLogin, plus a third-party login that hands an openid to the backend. The phone
 * field and the second field both feed afterTextChanged, which enables the submit button only when
 * both hold text. Submitting and the third-party button both require the agreement box cb to be
 * ticked. Each HTTP request is bound to the activity's DESTROY event and reports to its own
 * callback class. A remember flag and the last phone number are read from SpUtil when data is
 * initialised.
 */
package com.garvavio.mobile.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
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
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import rx.Subscription;

public class LoginActivity extends BaseTitleActivity implements TextWatcher, UMAuthListener {

    CodeTimeView tvGetCode;
    RelativeLayout rlCode;
    /**
     * Starts false, so the screen opens in password mode; only the two mode tabs change it.
     */
    private boolean isSmsLogin = false;// true表示短信登录，false表示账号登录
    Subscription subscription;
    /**
     * checkbox shows the flag stored under "remember_token", while cb below is the agreement box
     * that gates both login paths.
     */
    AppCompatCheckBox checkbox;
    TextView tvLogin, tvSmsLogin, tvForget, btnLogin;
    View linePhone, linePwd;
    /**
     * etPwd holds the password in password mode and the SMS code in SMS mode.
     */
    EditText etPhone, etPwd;
    AppCompatCheckBox cb;

    @Override
    public int getLayoutId() {
        return R.layout.ac_login;
    }

    @Override
    public void initTitleBar(CustomTitlebar customTitlebar) {
        // Opaque bar with an empty title and the close icon in place of the default image.
        customTitlebar.setBackgroundColor(0xFFFFFFFF);
        customTitlebar.setTitleText("");
        customTitlebar.getImageView().setImageResource(R.mipmap.icon_bar_close);
    }

    @Override
    public void initData(Bundle args) {
        // One watcher serves both fields, so typing in either re-evaluates the submit button.
        etPhone.addTextChangedListener(this);
        etPhone.requestFocus();
        etPwd.addTextChangedListener(this);
        // The watchers are attached first, so setting the saved phone also runs afterTextChanged
        // and sets the button state for the restored text.
        checkbox.setChecked(SpUtil.getBoolean("remember_token", false));
        etPhone.setText(SpUtil.getString("phone"));

        etPhone.setOnFocusChangeListener(new LoginPhoneFocusListener(this));
        etPwd.setOnFocusChangeListener(new LoginPwdFocusListener(this));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_code:
                sendSmsCode();
                break;
            case R.id.btn_login:
                // Submit does nothing but show the agreement reminder until cb is ticked.
                if (cb.isChecked())
                    login();
                else
                    ToastUtils.show("请先阅读并同意《用户协议》和《隐私政策》");
                break;
            case R.id.tv_sms_login:// 切换为短信验证码登录
                // Entering SMS mode clears the second field, shows it in plain text with room for
                // 30 ems, hides the forgot link, shows the code button and unticks cb so agreement
                // must be given again; tapping the tab that is already active changes nothing.
                if (!isSmsLogin) {
                    tvLogin.setTextColor(0xFFD9D7D7);
                    tvSmsLogin.setTextColor(0xFF1B1B1B);
                    etPwd.setText("");
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etPwd.setMaxEms(30);
                    etPhone.requestFocus();
                    linePhone.setBackgroundColor(0xFFE60012);
                    linePwd.setBackgroundColor(0xFFE3E1E1);
                    tvForget.setVisibility(View.GONE);
                    rlCode.setVisibility(View.VISIBLE);
                    isSmsLogin = true;
                    cb.setChecked(false);
                }
                break;
            case R.id.tv_login:
                // Mirror of the SMS switch: the field is cleared, masked again and limited to 10
                // ems, the forgot link returns, the code button hides and cb is unticked.
                if (isSmsLogin) {
                    tvLogin.setTextColor(0xFF1B1B1B);
                    tvSmsLogin.setTextColor(0xFFD9D7D7);
                    etPwd.setText("");
                    etPwd.setMaxEms(10);
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPhone.requestFocus();
                    linePhone.setBackgroundColor(0xFFE60012);
                    linePwd.setBackgroundColor(0xFFE3E1E1);
                    tvForget.setVisibility(View.VISIBLE);
                    rlCode.setVisibility(View.GONE);
                    isSmsLogin = false;
                    cb.setChecked(false);
                }
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_forget:
                startActivity(new Intent(this, ResetPasswordActivity.class));
                break;
            case R.id.iv_wechat:
                if (cb.isChecked())
                    loginWithWechat();
                else
                    ToastUtils.show("请先阅读并同意《用户协议》和《隐私政策》");
                break;
            case R.id.tv_rule:
                startActivity(new Intent(this, RuleActivity.class));
                break;
            case R.id.tv_rules:
                startActivity(new Intent(this, RulesActivity.class));
                break;
        }
    }

    /**
     * 微信登录
     */
    protected void loginWithWechat() {
        // Stops with a toast when the SHARE_MEDIA.WEIXIN app is absent; otherwise requests the
        // user's profile, which arrives in onComplete with this activity as listener.
        if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
            ToastUtils.show("未安装微信");
            return;
        }
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, this);
    }

    /**
     * 第三方登录成功后，通过openid调用后台登录接口
     */
    void oauthLogin(String openId, String oauthType, String nickName, String avatarUrl) {
        // Only the openid and oauth type are posted; the nickname, avatar and type are handed to
        // LoginResultCallback together with the openid.
        HttpRequest.post("binding/oauth-login")
                .param("openid", openId)
                .param("oauth_type", oauthType)
                .asObject(UserInfo.class)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new LoginResultCallback(this, this, openId, nickName, avatarUrl, oauthType));
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        // Reads the keys openid, screen_name and iconurl from the result map and fixes the oauth
        // type as "weixin", whatever platform is reported.
        oauthLogin(map.get("openid"), "weixin", map.get("screen_name"), map.get("iconurl"));
    }

    /**
     * Errors are not reported, so the user stays on this screen with no message.
     */
    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

    }

    /**
     * A cancelled authorisation is likewise silent.
     */
    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {

    }

    /**
     * 发送短信验证码
     */
    private void sendSmsCode() {
        String phone = ScreenUtils.getText(etPhone);
        // The number is validated before the countdown, so an invalid number neither starts it nor
        // sends a request.
        if (!Validator.isPhoneNumber(phone)) {
            ToastUtils.show("手机号码格式不正确");
            return;
        }
        // The countdown starts as soon as validation passes, before the request is sent.
        tvGetCode.startCountdown();
        HttpRequest.get("user/captcha/sms").param("mobile", phone)
                .asObject(String.class)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new SmsCodeCallback(this));
        // 请求接口获取验证码，开始进行验证码倒计时
    }

    /**
     * 登录，可以是短信登录，也可以是用户名密码登录，根据isSmsLogin判断
     */
    private void login() {
        // SMS mode takes the code from etPwd, so switching modes, which clears that field,
        // discards any typed code.
        if (isSmsLogin) {// 短信登录
            String phone = ScreenUtils.getText(etPhone);
            if (!Validator.isPhoneNumber(phone)) {
                ToastUtils.show("手机号码格式不正确");
                return;
            }
            String code = ScreenUtils.getText(etPwd);
            if (TextUtils.isEmpty(code)) {
                ToastUtils.show("请输入验证码");
                return;
            }
            // The validated phone is passed to LoginSuccessCallback along with this activity
            // twice.
            HttpRequest.post("user/sms-login").param("mobile", phone)
                    .param("captcha", code).asObject(UserInfo.class)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new LoginSuccessCallback(this, this, phone));
        } else {// 密码登录
            // Password mode reads both fields before validating; the phone check comes first, so
            // an invalid phone is reported even when the password is empty.
            String phone = ScreenUtils.getText(etPhone);
            String pwd = ScreenUtils.getText(etPwd);
            if (!Validator.isPhoneNumber(phone)) {
                ToastUtils.show("手机号格式不正确");
                return;
            }
            if (TextUtils.isEmpty(pwd)) {
                ToastUtils.show("请输入密码");
                return;
            }
            // Password login reports to LoginSuccessRememberCallback, a different class from the
            // SMS path, and also receives the phone.
            HttpRequest.post("user/login").param("mobile", phone)
                    .param("password", pwd)
                    .asObject(UserInfo.class)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new LoginSuccessRememberCallback(this, this, phone));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // For example, a valid phone with an empty second field keeps submit disabled; login()
        // still repeats its own checks when it runs.
        if (TextUtils.isEmpty(ScreenUtils.getText(etPhone)) || TextUtils.isEmpty(ScreenUtils.getText(etPwd))) {
            btnLogin.setEnabled(false);
        } else {
            btnLogin.setEnabled(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also forwarded to UMShareAPI, which the third-party profile request
        // started in loginWithWechat relies on to receive its answer.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribes only when a subscription was stored; the HTTP calls are released separately
        // through bindUntilEvent(ActivityEvent.DESTROY).
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

}
