package com.garvavio.mobile.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.ServerTestBase;
import com.garvavio.mobile.app.App;
import com.garvavio.mobile.bean.UserInfo;
import com.garvavio.mobile.http.request.HttpRequest;
import com.garvavio.mobile.ui.activity.BindActivity;
import com.garvavio.mobile.ui.activity.LoginActivity;
import com.garvavio.mobile.ui.activity.RegisterActivity;
import com.garvavio.mobile.ui.activity.ResetPasswordActivity;
import com.garvavio.mobile.ui.activity.ResetPasswordTwoActivity;
import com.garvavio.mobile.ui.activity.SmsLoginActivity;
import com.melnozo.utils.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

/** Log in (password, SMS code, WeChat), register and reset the password, and the checks on the way. */
public class AccountTest extends ServerTestBase {

    static String freshMobile() {
        return String.format("166%08d", System.nanoTime() / 1000 % 100_000_000);
    }

    static <T extends Activity> T open(Class<T> type, Intent... started) {
        return (started.length == 0 ? Robolectric.buildActivity(type) : Robolectric.buildActivity(type, started[0])).setup().get();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks, runs the looper (ButterKnife lets the next click through then) and returns the start or null. */
    static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    static String clickForToast(View root, int id) {
        int before = ShadowToast.shownToastCount();
        root.findViewById(id).performClick();
        waitUntil(() -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    static String clickForToast(Activity a, int id) {
        return clickForToast(a.getWindow().getDecorView(), id);
    }

    static void tick(Activity a, int id) {
        ((CompoundButton) a.findViewById(id)).setChecked(true);
    }

    /** Asks for a code on the screen (its countdown starts) and returns the one the server sent. */
    static String askCode(Activity a, int id, String mobile) {
        assertEquals("验证码发送成功", clickForToast(a, id));
        assertTrue(text(a.getWindow().getDecorView(), R.id.tv_get_code).endsWith("秒后重新获取"));
        return server.lastCode(mobile);
    }

    /** A new account (password abc123) made through the app's HTTP layer. */
    static String newAccount() {
        String mobile = freshMobile();
        call(HttpRequest.get("user/captcha/sms").param("mobile", mobile), String.class);
        call(HttpRequest.post("user/register").param("nickname", "新人" + mobile.substring(7)).param("mobile", mobile)
                .param("auth_code", server.lastCode(mobile)).param("password", "abc123"), String.class);
        return mobile;
    }

    static <T> T call(HttpRequest request, Class<T> type) {
        AtomicReference<Object> result = new AtomicReference<>();
        request.asObject(type).subscribe(r -> result.set(r.getData()), result::set);
        waitUntil(() -> result.get() != null);
        assertFalse(String.valueOf(result.get()), result.get() instanceof Throwable);
        return type.cast(result.get());
    }

    /** Logs in through the app's HTTP layer and session store, as loginSeedUser does. */
    static void login(String mobile, String password) {
        App.saveUserInfo(call(HttpRequest.post("user/login").param("mobile", mobile).param("password", password), UserInfo.class), false);
    }

    @Test
    public void passwordLoginSavesTheUserAndClosesTheScreen() {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_pwd, "abc123");
        tick(login, R.id.cb);
        assertEquals("登录成功", clickForToast(login, R.id.btn_login));
        assertTrue(login.isFinishing());
        assertEquals("球迷小王", App.getUserInfo().nickname);
        assertEquals("13800000001", SpUtil.getString("phone"));
    }

    @Test
    public void loginScreenChecksAgreementPhoneAndPassword() {
        LoginActivity login = open(LoginActivity.class);
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_pwd, "abc123");
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", clickForToast(login, R.id.btn_login));
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", clickForToast(login, R.id.iv_wechat));
        tick(login, R.id.cb);
        for (String bad : new String[]{"1380000000", "23800000001", "1380000000a"}) {
            type(login, R.id.et_phone, bad);
            assertEquals("手机号格式不正确", clickForToast(login, R.id.btn_login));
        }
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_pwd, "");
        assertEquals("请输入密码", clickForToast(login, R.id.btn_login));
        type(login, R.id.et_pwd, "wrong1");
        assertEquals("手机号或密码错误", clickForToast(login, R.id.btn_login));
        assertFalse(login.isFinishing());
        assertNull(App.getUserInfo());
        // SMS mode: switching unticks the agreement; the code button checks the number
        click(login, R.id.tv_sms_login);
        assertFalse(((CompoundButton) login.findViewById(R.id.cb)).isChecked());
        type(login, R.id.et_phone, "12345");
        assertEquals("手机号码格式不正确", clickForToast(login, R.id.rl_code));
        tick(login, R.id.cb);
        type(login, R.id.et_phone, "13800000001");
        assertEquals("请输入验证码", clickForToast(login, R.id.btn_login));
        type(login, R.id.et_pwd, "000000x");
        assertEquals("验证码错误", clickForToast(login, R.id.btn_login));
    }

    @Test
    public void smsCodeLoginInsideLoginScreen() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_sms_login);
        assertEquals(View.VISIBLE, login.findViewById(R.id.rl_code).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.tv_forget).getVisibility());
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_pwd, askCode(login, R.id.rl_code, "13800000001"));
        tick(login, R.id.cb);
        assertEquals("登录成功", clickForToast(login, R.id.btn_login));
        assertTrue(login.isFinishing());
        assertEquals("球迷小王", App.getUserInfo().nickname);
        click(login, R.id.tv_login);
        assertEquals(View.GONE, login.findViewById(R.id.rl_code).getVisibility());
    }

    @Test
    public void smsLoginScreenLogsInWhenStarted() {
        SmsLoginActivity sms = open(SmsLoginActivity.class);
        type(sms, R.id.et_phone, "13800000001");
        type(sms, R.id.et_code, askCode(sms, R.id.tv_get_code, "13800000001"));
        assertTrue(sms.findViewById(R.id.btn_login).isEnabled());
        assertEquals("登录成功", clickForToast(sms, R.id.btn_login));
        assertTrue(sms.isFinishing());
        assertEquals("球迷小王", App.getUserInfo().nickname);
    }

    @Test
    public void wechatLoginBindsAPhoneThenLogsIn() {
        LoginActivity login = open(LoginActivity.class);
        tick(login, R.id.cb);
        login.findViewById(R.id.iv_wechat).performClick();
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        BindActivity bind = open(BindActivity.class, shadowOf(login).getNextStartedActivity());
        String mobile = freshMobile();
        type(bind, R.id.et_phone, "123");
        assertEquals("手机号码格式不正确", clickForToast(bind, R.id.rl_code));
        type(bind, R.id.et_phone, mobile);
        String code = askCode(bind, R.id.rl_code, mobile);
        assertEquals("请输入验证码", clickForToast(bind, R.id.btn_login));
        type(bind, R.id.et_pwd, code);
        assertEquals("绑定成功", clickForToast(bind, R.id.btn_login));
        assertTrue(bind.isFinishing());
        waitUntil(login::isFinishing);
        assertTrue(App.getUserInfo().nickname.startsWith("微信用户"));
        assertEquals(server.user(mobile).getString("nickname"), App.getUserInfo().nickname);
    }

    @Test
    public void registerOpensLoginWithTheNewAccount() {
        RegisterActivity register = open(RegisterActivity.class);
        String mobile = freshMobile();
        type(register, R.id.et_nickname, "新球迷");
        type(register, R.id.et_phone, mobile);
        tick(register, R.id.checkbox);
        type(register, R.id.et_code, askCode(register, R.id.tv_get_code, mobile));
        type(register, R.id.et_pwd, "pass123");
        assertEquals("注册成功", clickForToast(register, R.id.btn_register));
        assertTrue(register.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        assertEquals("新球迷", server.user(mobile).getString("nickname"));
        login(mobile, "pass123");
    }

    @Test
    public void registerChecksAgreementNicknamePhoneCodeAndPassword() {
        RegisterActivity register = open(RegisterActivity.class);
        assertFalse(register.findViewById(R.id.btn_register).isEnabled());
        type(register, R.id.et_phone, "1380000");
        assertEquals("请输入正确手机号", clickForToast(register, R.id.tv_get_code));
        type(register, R.id.et_phone, "13800000009");
        assertEquals("请同意用户协议", clickForToast(register, R.id.tv_get_code));
        assertEquals("请同意用户协议", clickForToast(register, R.id.btn_register));
        tick(register, R.id.checkbox);
        assertEquals("请输入昵称", clickForToast(register, R.id.btn_register));
        type(register, R.id.et_nickname, "某人");
        type(register, R.id.et_phone, "138000000091");
        assertEquals("请输入手机号或手机号格式不正确", clickForToast(register, R.id.btn_register));
        type(register, R.id.et_phone, "13800000001");
        assertEquals("请输入验证码", clickForToast(register, R.id.btn_register));
        type(register, R.id.et_code, "123456");
        for (String bad : new String[]{"abc12", "abc 123", "a1234567890123456789012345678901"}) {
            type(register, R.id.et_pwd, bad);
            assertEquals("请输入密码或密码格式不正确", clickForToast(register, R.id.btn_register));
        }
        type(register, R.id.et_pwd, "abc123");
        assertEquals("验证码错误", clickForToast(register, R.id.btn_register));
        assertFalse(register.isFinishing());
    }

    @Test
    public void resetPasswordInTwoSteps() {
        assertTrue(open(ResetPasswordTwoActivity.class).isFinishing()); // no phone: step two closes
        String mobile = newAccount();
        ResetPasswordActivity one = open(ResetPasswordActivity.class);
        type(one, R.id.et, "1" + mobile);
        assertEquals("手机号码格式不正确", clickForToast(one, R.id.btn));
        type(one, R.id.et, mobile);
        ResetPasswordTwoActivity two = open(ResetPasswordTwoActivity.class, click(one, R.id.btn));
        String code = askCode(two, R.id.tv_get_code, mobile);
        type(two, R.id.et_pwd, "new456");
        assertEquals("请输入验证码", clickForToast(two, R.id.btn));
        type(two, R.id.et_code, code);
        for (String bad : new String[]{"abc12", "abc-123"}) {
            type(two, R.id.et_pwd, bad);
            assertEquals("请输入6-30数字字母组合", clickForToast(two, R.id.btn));
        }
        type(two, R.id.et_pwd, "new456");
        assertEquals("修改成功", clickForToast(two, R.id.btn));
        assertTrue(one.isFinishing() && two.isFinishing());
        login(mobile, "new456");
    }
}
