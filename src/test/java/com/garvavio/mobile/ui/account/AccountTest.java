/*
 * Drives the account screens the way a user does: it types into fields, ticks checkboxes and
 * clicks. It then checks the toast, the screen that opens, App's stored user and the server's
 * tables. The small helpers carry each step. `open` builds a screen, optionally from the intent an
 * earlier click returned. `click` empties the application's queue of started activities, clicks,
 * idles the looper and returns what the click started. `askCode` asks for a code and reads it back
 * from the server's records. The Mine tab is reached through `mainOnMineTab` and `mine`; it
 * refreshes its login state only after the main screen is paused and resumed.
 */
package com.garvavio.mobile.ui.account;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.ServerTestBase;
import com.garvavio.mobile.app.App;
import com.garvavio.mobile.ui.activity.*;
import com.garvavio.mobile.ui.fragment.MineFragment;
import com.garvavio.mobile.utils.FileUtils;
import com.garvavio.mobile.utils.IntentKeys;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.melnozo.utils.SpUtil;
import com.melnozo.view.recyclerview.RecyclerList;
import com.melnozo.widget.CustomTitlebar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** The account jobs from their screens against the backend replacement, with the checks on the way. */
public class AccountTest extends ServerTestBase {

    /**
     * Only the first started intent is used; with none, the screen is built with a default intent.
     */
    static <T extends Activity> T open(Class<T> type, Intent... started) {
        return (started.length == 0 ? Robolectric.buildActivity(type) : Robolectric.buildActivity(type, started[0])).setup().get();
    }

    /**
     * Sets the text directly, which still fires the field's text watchers, so button-enable logic
     * reacts as to typing.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Ticking through setChecked runs the checkbox's change listener, as a tap would.
     */
    static void tick(Activity a, int id) {
        ((CompoundButton) a.findViewById(id)).setChecked(true);
    }

    /** Clicks, runs the looper (then ButterKnife lets the next click through) and returns the screen it started. */
    static Intent click(View root, int id) {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // Emptying the queue first means the intent returned below can only have been started by
        // this click.
        root.findViewById(id).performClick();
        idle();
        // Returns null when the click started no screen.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static Intent click(Activity a, int id) {
        return click(a.getWindow().getDecorView(), id);
    }

    /**
     * Throws a NullPointerException when the click starts no screen, which fails the test.
     */
    static String started(View root, int id) {
        return click(root, id).getComponent().getClassName();
    }

    /** Asks for a code on the screen (its countdown starts) and returns the one the server sent. */
    static String askCode(Activity a, int id, String mobile) {
        // The countdown label is always read from tv_get_code, even when the view clicked is
        // rl_code.
        assertEquals("验证码发送成功", clickForToast(a, id));
        assertTrue(text(a, R.id.tv_get_code).endsWith("秒后重新获取"));
        return server.lastCode(mobile);
    }

    static String password(String mobile) {
        // Searches the server's users table in order and returns the first matching row's
        // password, or null when no row matches.
        for (Object o : server.table("users"))
            if (mobile.equals(((JSONObject) o).getString("mobile"))) return ((JSONObject) o).getString("password");
        return null;
    }

    /** The main screen on the Mine tab; a login shows there after a resume. */
    static ActivityController<MainActivity> mainOnMineTab() {
        ActivityController<MainActivity> main = mainScreen();
        // Switching to the rb_mine tab makes its MineFragment the resumed page that `mine` looks
        // for.
        openMainTab(main.get(), R.id.rb_mine, MineFragment.class);
        return main;
    }

    /** The Mine page on screen (page 3 holds a MineFragment too, not resumed). */
    static View mine(ActivityController<MainActivity> main) {
        // Returns null when no resumed MineFragment is found, for example after switching to the
        // first tab.
        for (Fragment f : main.get().getSupportFragmentManager().getFragments())
            if (f instanceof MineFragment && f.isResumed()) return f.getView();
        return null;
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
        // The login button stays disabled until both phone and password have text.
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_pwd, "abc123");
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", clickForToast(login, R.id.btn_login));
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", clickForToast(login, R.id.iv_wechat));
        tick(login, R.id.cb);
        // Two bad numbers: "1380000000" has only ten digits, and "23800000001" starts with 2.
        for (String bad : new String[]{"1380000000", "23800000001"}) {
            type(login, R.id.et_phone, bad);
            assertEquals("手机号格式不正确", clickForToast(login, R.id.btn_login));
        }
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_pwd, "");
        assertEquals("请输入密码", clickForToast(login, R.id.btn_login));
        type(login, R.id.et_pwd, "wrong1");
        // The local checks pass, so this message comes from the server rejecting "wrong1".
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
        // Only the server can reject "000000x", so this checks that a wrong code is refused rather
        // than accepted.
        assertEquals("验证码错误", clickForToast(login, R.id.btn_login));
    }

    @Test
    public void smsCodeLoginInsideLoginScreen() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_sms_login);
        assertEquals(View.VISIBLE, login.findViewById(R.id.rl_code).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.tv_forget).getVisibility());
        type(login, R.id.et_phone, "13800000001");
        askCode(login, R.id.rl_code, "13800000001");
        // a second tap within the minute restarts the countdown; its end brings back the button's own text
        String code = askCode(login, R.id.rl_code, "13800000001");
        // Sixty-one seconds on the looper clock runs past the one-minute countdown, so the label
        // reverts to its own text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", text(login, R.id.tv_get_code));
        // In the login screen's SMS mode, the code goes into the password field et_pwd, not into a
        // separate code field.
        type(login, R.id.et_pwd, code);
        tick(login, R.id.cb);
        assertEquals("登录成功", clickForToast(login, R.id.btn_login));
        assertTrue(login.isFinishing());
        assertEquals("球迷小王", App.getUserInfo().nickname);
    }

    @Test
    public void smsLoginScreenLogsInWhenStarted() {
        SmsLoginActivity sms = open(SmsLoginActivity.class);
        type(sms, R.id.et_phone, "13800000001");
        // SmsLoginActivity has its own et_code field, which is filled with the code askCode
        // returned from the server.
        type(sms, R.id.et_code, askCode(sms, R.id.tv_get_code, "13800000001"));
        assertEquals("登录成功", clickForToast(sms, R.id.btn_login));
        assertTrue(sms.isFinishing());
        assertEquals("球迷小王", App.getUserInfo().nickname);
    }

    @Test
    public void wechatLoginBindsAPhoneThenLogsIn() {
        LoginActivity login = open(LoginActivity.class);
        tick(login, R.id.cb);
        // A plain performClick is used because the bind screen is started asynchronously; the wait
        // below watches the login screen's own queue.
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
        // The login screen finishes only after the bind succeeds, so this waits rather than
        // checking once.
        waitUntil(login::isFinishing);
        assertEquals(server.user(mobile).getString("nickname"), App.getUserInfo().nickname);
    }

    @Test
    public void registerChecksItsFieldsThenOpensLogin() {
        RegisterActivity register = open(RegisterActivity.class);
        String mobile = freshMobile();
        // The register button starts disabled until the fields it watches are filled.
        assertFalse(register.findViewById(R.id.btn_register).isEnabled());
        type(register, R.id.et_phone, "1380000");
        // "1380000" has seven digits, so the code request is refused before the agreement is even
        // checked.
        assertEquals("请输入正确手机号", clickForToast(register, R.id.tv_get_code));
        type(register, R.id.et_phone, mobile);
        assertEquals("请同意用户协议", clickForToast(register, R.id.tv_get_code));
        assertEquals("请同意用户协议", clickForToast(register, R.id.btn_register));
        tick(register, R.id.checkbox);
        assertEquals("请输入昵称", clickForToast(register, R.id.btn_register));
        type(register, R.id.et_nickname, "新球迷");
        // Appending a digit makes the number invalid, which shows the phone is checked again at
        // submit time.
        type(register, R.id.et_phone, mobile + "1");
        assertEquals("请输入手机号或手机号格式不正确", clickForToast(register, R.id.btn_register));
        type(register, R.id.et_phone, mobile);
        assertEquals("请输入验证码", clickForToast(register, R.id.btn_register));
        type(register, R.id.et_code, askCode(register, R.id.tv_get_code, mobile));
        // "abc12" is five characters, below six; "abc 123" contains a space, so both fail the
        // password rule.
        for (String bad : new String[]{"abc12", "abc 123"}) {
            type(register, R.id.et_pwd, bad);
            assertEquals("请输入密码或密码格式不正确", clickForToast(register, R.id.btn_register));
        }
        type(register, R.id.et_pwd, "abc123");
        assertEquals("注册成功", clickForToast(register, R.id.btn_register));
        assertTrue(register.isFinishing());
        nextStarted(register, LoginActivity.class);
        assertEquals("新球迷", server.user(mobile).getString("nickname"));
        // Logging in with the new number confirms the registered account works.
        login(mobile);
    }

    @Test
    public void resetPasswordInTwoSteps() {
        assertTrue(open(ResetPasswordTwoActivity.class).isFinishing()); // no phone: step two closes
        String mobile = newAccount("忘密码");
        ResetPasswordActivity one = open(ResetPasswordActivity.class);
        // The extra leading digit makes the number invalid, so step two is not started.
        type(one, R.id.et, "1" + mobile);
        assertEquals("手机号码格式不正确", clickForToast(one, R.id.btn));
        type(one, R.id.et, mobile);
        // Step two is built from the intent step one queued, which carries the phone number it
        // needs.
        ResetPasswordTwoActivity two = open(ResetPasswordTwoActivity.class, click(one, R.id.btn));
        String code = askCode(two, R.id.tv_get_code, mobile);
        type(two, R.id.et_pwd, "new456");
        assertEquals("请输入验证码", clickForToast(two, R.id.btn));
        type(two, R.id.et_code, code);
        // "abc12" is too short and "abc-123" contains a hyphen; both get the 6-30
        // letters-and-digits message.
        for (String bad : new String[]{"abc12", "abc-123"}) {
            type(two, R.id.et_pwd, bad);
            assertEquals("请输入6-30数字字母组合", clickForToast(two, R.id.btn));
        }
        type(two, R.id.et_pwd, "new456");
        assertEquals("修改成功", clickForToast(two, R.id.btn));
        // A successful reset closes both step screens, not just the second one.
        assertTrue(one.isFinishing() && two.isFinishing());
        assertEquals("new456", password(mobile));
    }

    @Test
    public void changePasswordChecksItsFieldsThenKeepsTheSession() {
        String mobile = newUser("改密码");
        PasswordActivity screen = open(PasswordActivity.class);
        assertFalse(screen.findViewById(R.id.btn).isEnabled());
        // The button is disabled, yet the click still toasts the empty-old-password message,
        // showing the click handler checks the field anyway.
        assertEquals("请输入原密码", clickForToast(screen, R.id.btn));
        // "abc124" passes every local check, so its rejection later comes from the server;
        // "abc123" then succeeds.
        type(screen, R.id.et_old, "abc124");
        for (String bad : new String[]{"abc12", "abc12!"}) {
            type(screen, R.id.et_new, bad);
            assertEquals("密码必须为6-30数字字母组合", clickForToast(screen, R.id.btn));
        }
        type(screen, R.id.et_new, "xyz789");
        type(screen, R.id.et_new_again, "xyz788");
        // Field checks run in order: old password present, new format, then the two new entries
        // match, before the server is asked.
        assertEquals("2次输入的密码不一致", clickForToast(screen, R.id.btn));
        type(screen, R.id.et_new_again, "xyz789");
        assertEquals("原密码错误", clickForToast(screen, R.id.btn));
        type(screen, R.id.et_old, "abc123");
        assertEquals("修改密码成功", clickForToast(screen, R.id.btn));
        assertTrue(screen.isFinishing());
        assertEquals("xyz789", password(mobile));
        // Changing the password leaves App's stored user in place, so the session continues.
        assertNotNull(App.getUserInfo());
    }

    @Test
    public void editProfileAndAvatarReachTheServerTheStoredUserAndTheMineTab() throws Exception {
        String mobile = newUser("改资料");
        ActivityController<MainActivity> main = mainOnMineTab();
        // The pause and resume let the Mine page show the user created after it was built, so its
        // avatar opens NickNameActivity rather than login.
        main.pause().resume();
        ActivityController<NickNameActivity> controller = Robolectric.buildActivity(NickNameActivity.class, click(mine(main), R.id.iv_head)).setup();
        NickNameActivity screen = controller.get();
        // A nickname of only spaces is refused, just like an empty one.
        type(screen, R.id.et_nick, "  ");
        assertEquals("请输入合法昵称", clickForToast(screen, R.id.tv_save));
        type(screen, R.id.et_nick, "改过的名字");
        // An empty description makes the server store the default signature checked below.
        type(screen, R.id.et_desc, "");
        click(screen, R.id.rb_woman);
        // the avatar: the sheet's gallery row, a picture comes back and is cropped
        click(screen, R.id.rl_avator);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Position 1 in the sheet's list is the gallery row; a null view is enough for
        // performItemClick.
        find(sheet.getWindow().getDecorView(), ListView.class, l -> true).performItemClick(null, 1, 1);
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picture = new File(screen.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(600, 500, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // the screen is recreated while the gallery is in front; the picture comes back to the new one
        screen = controller.recreate().get();
        // The result is delivered to the recreated screen using the original request code and a
        // file Uri of the saved picture.
        shadowOf(screen).callOnActivityResult(pick.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals("更新成功", clickForToast(screen, R.id.tv_save));
        // the loading dialog goes when the request completes, which may come just after the toast
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The nickname field is no longer editable after a successful save.
        assertFalse(screen.findViewById(R.id.et_nick).isEnabled());
        JSONObject user = server.user(mobile);
        assertEquals("改过的名字", user.getString("nickname"));
        assertEquals("用户惜字如金，没有留下信息", user.getString("signature"));
        assertEquals("Female", user.getString("gender"));
        assertTrue(user.getString("avatar_url").contains("/uploads/"));
        assertTrue(user.getString("avatar_url").endsWith(".jpeg")); // the crop's file, not the picked PNG
        assertEquals(user.getString("avatar_url"), App.getUserInfo().avatarUrl);
        // The Mine tab shows the new nickname without another pause and resume.
        assertEquals("改过的名字", text(mine(main), R.id.tv_name));
    }

    @Test
    public void mineTabShowsProfileLogsOutAndComesBack() {
        ActivityController<MainActivity> main = mainOnMineTab();
        assertEquals("登录", text(mine(main), R.id.tv_name));
        assertEquals(View.GONE, mine(main).findViewById(R.id.btn).getVisibility());
        // the login gate: logged out, every tap but settings opens the login screen
        for (int id : new int[]{R.id.tv_name, R.id.iv_head, R.id.tv_account, R.id.tv_password, R.id.tv_collect, R.id.iv_notice, R.id.btn})
            assertEquals(LoginActivity.class.getName(), started(mine(main), id));
        assertEquals(SettingsActivity.class.getName(), started(mine(main), R.id.tv_settings));

        String mobile = newUser("我的页");
        // newUser logged in while the tab was on screen; the resume refreshes the page with that
        // user.
        main.pause().resume();
        assertEquals("我的页", text(mine(main), R.id.tv_name));
        assertEquals("用户惜字如金，没有留下信息", text(mine(main), R.id.tv_sign));
        assertEquals(View.VISIBLE, mine(main).findViewById(R.id.btn).getVisibility());
        assertEquals(NickNameActivity.class.getName(), started(mine(main), R.id.tv_account));
        assertEquals(PasswordActivity.class.getName(), started(mine(main), R.id.tv_password));
        assertEquals(NoticeActivity.class.getName(), started(mine(main), R.id.iv_notice));

        View mine = mine(main);
        mine.findViewById(R.id.btn).performClick();
        // The logout button's reply comes asynchronously, so the test waits until the name reverts
        // to the login label.
        waitUntil(() -> "登录".equals(text(mine, R.id.tv_name)));
        assertEquals(View.GONE, mine.findViewById(R.id.btn).getVisibility());
        assertNull(App.getUserInfo());
        login(mobile);
        main.pause().resume();
        assertEquals(View.VISIBLE, mine(main).findViewById(R.id.btn).getVisibility());

        synchronized (server) { // the logout's reply comes once the user has gone to the first tab and the page's view is gone
            mine(main).findViewById(R.id.btn).performClick();
            main.get().findViewById(R.id.rb_index).performClick();
            idle();
            assertNull(mine(main));
        }
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing()); // the logout's loading dialog goes once it is done
        assertNull(App.getUserInfo());
        // Returning to the Mine tab rebuilds its view, which then shows the logged-out state.
        openMainTab(main.get(), R.id.rb_mine, MineFragment.class);
        assertEquals("登录", text(mine(main), R.id.tv_name));
    }

    @Test
    public void settingsShowsCacheAndVersionClearsCacheAndLogsOut() throws Exception {
        ActivityController<MainActivity> main = mainOnMineTab();
        newUser("清缓存");
        main.pause().resume();
        try (FileOutputStream out = new FileOutputStream(new File(main.get().getCacheDir(), "junk.bin"))) {
            out.write(new byte[1536]);
        }
        SettingsActivity settings = open(SettingsActivity.class, click(mine(main), R.id.tv_settings));
        // 1536 bytes were written; 1536 / 1024 = 1.5, shown to two decimals as "1.50KB".
        assertEquals("1.50KB", text(settings, R.id.tv_cache_size));
        assertEquals("1.0", text(settings, R.id.tv_version_name));
        click(settings, R.id.rl_cache);
        // One second on the looper clock lets the clear's delayed work and its toast run before
        // the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0.00KB", text(settings, R.id.tv_cache_size));
        assertEquals(0, settings.getCacheDir().list().length);
        // With the cache already empty, a second clear gives a different message instead of
        // clearing again.
        assertEquals("您的手机已经很干净了", clickForToast(settings, R.id.rl_cache));
        assertEquals(FeedBackActivity.class.getName(), started(settings.getWindow().getDecorView(), R.id.tv_feedback));

        click(settings, R.id.tv_logout);
        // Logging out from settings closes the settings screen, and the Mine page behind it
        // reverts to the logged-out view.
        assertTrue(settings.isFinishing());
        assertNull(App.getUserInfo());
        assertEquals("登录", text(mine(main), R.id.tv_name));
        assertEquals(View.GONE, mine(main).findViewById(R.id.btn).getVisibility());
    }

    static Dialog checkVersion(SettingsActivity settings) {
        click(settings, R.id.rl_verison);
        // Waits for a dialog that has a tv_confirm button, which is how the update prompt is told
        // apart from other dialogs.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void updateCheckDownloadsAndInstallsTheApk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // IntentKeys fixed its folders in this JVM's first test; a device keeps one external storage, so use that one
        File apkDir = new File(IntentKeys.Dirs.apkDir);
        ShadowEnvironment.setExternalStoragePublicDirectory(apkDir.getParentFile().getParentFile().getParentFile().getParentFile().toPath());
        // Robolectric runs no service on its own: bind FileDownloader's download service in-process
        Service service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, service.getClass()), service.onBind(new Intent()));
        SettingsActivity settings = open(SettingsActivity.class);
        // a failed download (a file stands where the APK folder should be) closes its dialog and says so
        FileUtils.cleanDirectory(apkDir);
        apkDir.delete();
        apkDir.getParentFile().mkdirs();
        assertTrue(apkDir.createNewFile());
        // With a plain file blocking the folder, the download started by tv_confirm fails.
        click(checkVersion(settings).getWindow().getDecorView(), R.id.tv_confirm);
        Dialog failed = ShadowDialog.getLatestDialog();
        assertNotNull(failed.findViewById(R.id.progressBar));
        // Each poll moves the looper clock 10 ms so the download's queued messages run until the
        // progress dialog closes.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            return !failed.isShowing();
        });
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(settings).getNextStartedActivity());
        // Removing the blocking file lets the second attempt create the folder and finish the
        // download.
        assertTrue(apkDir.delete());

        Dialog dialog = checkVersion(settings);
        assertTrue(text(dialog.getWindow().getDecorView(), R.id.tv_content).startsWith("版本：2.1.0\n\n更新内容：1. 新增赛程提醒"));
        click(dialog.getWindow().getDecorView(), R.id.tv_confirm);
        Dialog download = ShadowDialog.getLatestDialog();
        assertNotNull(download.findViewById(R.id.progressBar));
        // FileDownloader hands its messages to the main looper 10 ms apart: let the clock run
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            return shadowOf(settings).peekNextStartedActivity() != null;
        });
        Intent install = shadowOf(settings).getNextStartedActivity();
        // The install intent uses the APK MIME type with a content Uri from the app's FileProvider
        // authority.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.garvavio.mobile.link.ng.fileprovider", install.getData().getAuthority());
        assertTrue(install.getData().getPath().endsWith("/sampleapp2.1.0.apk"));
        // The saved APK must have the full 4096 bytes, not a partial file.
        assertEquals(4096, new File(apkDir, "sampleapp2.1.0.apk").length());
        assertFalse(download.isShowing());
    }

    @Test
    public void storageRefusalAndLatestVersion() {
        SettingsActivity settings = open(SettingsActivity.class);
        click(checkVersion(settings).getWindow().getDecorView(), R.id.tv_confirm);
        int request = shadowOf(settings).getLastRequestedPermission().requestCode;
        // Both grant results are -1, which is PackageManager.PERMISSION_DENIED, so the refusal
        // dialog is shown.
        settings.onRequestPermissionsResult(request, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{-1, -1});
        idle();
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertTrue(refusal.isShowing());
        assertNotNull(find(refusal.getWindow().getDecorView(), TextView.class,
                t -> t.getText().toString().endsWith("需要您的SD卡读写权限，是否现在开启？")));
        // installed version not below the server's versionOld
        shadowOf(settings.getPackageManager()).getInternalMutablePackageInfo(settings.getPackageName()).versionCode = 2;
        assertEquals("您的版本已经是最新版本！", clickForToast(settings, R.id.rl_verison));
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() {
        FeedBackActivity screen = open(FeedBackActivity.class);
        assertEquals("请输入您的意见或建议", clickForToast(screen, R.id.tv_feedback));
        type(screen, R.id.et_content, "希望增加夜间模式");
        type(screen, R.id.et_phone, "13900000000");
        assertEquals("提交成功", clickForToast(screen, R.id.tv_feedback));
        assertTrue(screen.isFinishing());
        JSONArray all = server.table("suggestions");
        // Feedback is appended to the suggestions table, so the newest row is the last one.
        assertEquals("希望增加夜间模式", all.getJSONObject(all.size() - 1).getString("content"));
        assertEquals("13900000000", all.getJSONObject(all.size() - 1).getString("mobile"));
    }

    @Test
    public void noticesList() {
        NoticeActivity notices = open(NoticeActivity.class);
        assertEquals("系统通知", find(notices.getWindow().getDecorView(), CustomTitlebar.class, t -> true).getTitleView().getText().toString());
        // The list shows the five notices the server returns.
        assertEquals(5, ((RecyclerList) notices.findViewById(R.id.recycler_list)).getAdapter().getItemCount());
    }
}
