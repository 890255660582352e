package com.garvavio.mobile.ui.account;

import static com.garvavio.mobile.ui.account.AccountTest.click;
import static com.garvavio.mobile.ui.account.AccountTest.clickForToast;
import static com.garvavio.mobile.ui.account.AccountTest.login;
import static com.garvavio.mobile.ui.account.AccountTest.newAccount;
import static com.garvavio.mobile.ui.account.AccountTest.open;
import static com.garvavio.mobile.ui.account.AccountTest.text;
import static com.garvavio.mobile.ui.account.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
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
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.ServerTestBase;
import com.garvavio.mobile.app.App;
import com.garvavio.mobile.ui.activity.FeedBackActivity;
import com.garvavio.mobile.ui.activity.LoginActivity;
import com.garvavio.mobile.ui.activity.MainActivity;
import com.garvavio.mobile.ui.activity.NickNameActivity;
import com.garvavio.mobile.ui.activity.NoticeActivity;
import com.garvavio.mobile.ui.activity.PasswordActivity;
import com.garvavio.mobile.ui.activity.SettingsActivity;
import com.garvavio.mobile.ui.fragment.MineFragment;
import com.garvavio.mobile.utils.IntentKeys;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.melnozo.view.recyclerview.RecyclerList;
import com.melnozo.widget.CustomTitlebar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.Predicate;

/** Password, profile and avatar, the Mine tab, settings, feedback and notices. */
public class ProfileTest extends ServerTestBase {

    static String password(String mobile) {
        for (Object o : server.table("users"))
            if (mobile.equals(((JSONObject) o).getString("mobile"))) return ((JSONObject) o).getString("password");
        return null;
    }

    /** The first view under root of this type that passes the test. */
    static <T extends View> T find(View root, Class<T> type, Predicate<T> test) {
        if (type.isInstance(root) && test.test(type.cast(root))) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type, test);
            if (found != null) return found;
        }
        return null;
    }

    /** Main screen on the Mine tab; the logged-in user (if any) shows after a resume. */
    static ActivityController<MainActivity> mainOnMineTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ViewPager pager = controller.get().findViewById(R.id.view_page);
        waitUntil(() -> pager.getAdapter() != null);
        click(controller.get(), R.id.rb_mine);
        waitUntil(() -> mine(controller.get()) != null);
        return controller;
    }

    /** The Mine page on screen (page 3 holds a MineFragment too, not resumed). */
    static View mine(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof MineFragment && f.isResumed()) return f.getView();
        return null;
    }

    /** Taps a view of the Mine page and returns the screen it starts. */
    static Intent tapMine(MainActivity main, int id) {
        mine(main).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    static String name(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void changePasswordKeepsTheSession() {
        String mobile = newAccount();
        login(mobile, "abc123");
        PasswordActivity screen = open(PasswordActivity.class);
        assertFalse(screen.findViewById(R.id.btn).isEnabled());
        type(screen, R.id.et_old, "abc123");
        type(screen, R.id.et_new, "xyz789");
        type(screen, R.id.et_new_again, "xyz789");
        assertEquals("修改密码成功", clickForToast(screen, R.id.btn));
        assertTrue(screen.isFinishing());
        assertEquals("xyz789", password(mobile));
        assertNotNull(App.getUserInfo());
    }

    @Test
    public void changePasswordChecksOldNewAndRepeat() {
        String mobile = newAccount();
        login(mobile, "abc123");
        PasswordActivity screen = open(PasswordActivity.class);
        assertEquals("请输入原密码", clickForToast(screen, R.id.btn));
        type(screen, R.id.et_old, "abc123");
        for (String bad : new String[]{"abc12", "abc12!", "汉字abc123"}) {
            type(screen, R.id.et_new, bad);
            assertEquals("密码必须为6-30数字字母组合", clickForToast(screen, R.id.btn));
        }
        type(screen, R.id.et_new, "xyz789");
        type(screen, R.id.et_new_again, "xyz788");
        assertEquals("2次输入的密码不一致", clickForToast(screen, R.id.btn));
        type(screen, R.id.et_old, "abc124");
        type(screen, R.id.et_new_again, "xyz789");
        assertEquals("原密码错误", clickForToast(screen, R.id.btn));
        assertFalse(screen.isFinishing());
        assertEquals("abc123", password(mobile));
    }

    @Test
    public void editProfileAndAvatarReachTheServerTheStoredUserAndTheMineTab() throws Exception {
        String mobile = newAccount();
        login(mobile, "abc123");
        ActivityController<MainActivity> main = mainOnMineTab();
        main.pause().resume();
        NickNameActivity screen = open(NickNameActivity.class, tapMine(main.get(), R.id.iv_head));
        type(screen, R.id.et_nick, "  ");
        assertEquals("请输入合法昵称", clickForToast(screen, R.id.tv_save));
        type(screen, R.id.et_nick, "改过的名字");
        type(screen, R.id.et_desc, "");
        click(screen, R.id.rb_woman);
        // the avatar: the gallery row of the sheet, a picture comes back and is cropped
        click(screen, R.id.rl_avator);
        Dialog sheet = ShadowDialog.getLatestDialog();
        find(sheet.getWindow().getDecorView(), ListView.class, l -> true).performItemClick(null, 1, 1);
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertFalse(sheet.isShowing());
        File picture = new File(screen.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(600, 500, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals("更新成功", clickForToast(screen, R.id.tv_save));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(screen.findViewById(R.id.et_nick).isEnabled());
        JSONObject user = server.user(mobile);
        assertEquals("改过的名字", user.getString("nickname"));
        assertEquals("用户惜字如金，没有留下信息", user.getString("signature"));
        assertEquals("Female", user.getString("gender"));
        assertTrue(user.getString("avatar_url").contains("/uploads/"));
        assertEquals(user.getString("avatar_url"), App.getUserInfo().avatarUrl);
        assertEquals("改过的名字", App.getUserInfo().nickname);
        assertEquals("改过的名字", text(mine(main.get()), R.id.tv_name));
    }

    @Test
    public void mineTabShowsProfileLogsOutAndComesBack() {
        ActivityController<MainActivity> controller = mainOnMineTab();
        MainActivity main = controller.get();
        assertEquals("登录", text(mine(main), R.id.tv_name));
        assertEquals(View.GONE, mine(main).findViewById(R.id.btn).getVisibility());
        // the login gate: logged out, every tap but settings opens the login screen
        for (int id : new int[]{R.id.tv_name, R.id.iv_head, R.id.tv_account, R.id.tv_password, R.id.tv_collect, R.id.iv_notice, R.id.btn})
            assertEquals(LoginActivity.class.getName(), name(tapMine(main, id)));
        assertEquals(SettingsActivity.class.getName(), name(tapMine(main, R.id.tv_settings)));

        String mobile = newAccount();
        login(mobile, "abc123");
        controller.pause().resume();
        assertEquals("新人" + mobile.substring(7), text(mine(main), R.id.tv_name));
        assertEquals("用户惜字如金，没有留下信息", text(mine(main), R.id.tv_sign));
        assertEquals(View.VISIBLE, mine(main).findViewById(R.id.btn).getVisibility());
        assertEquals(NickNameActivity.class.getName(), name(tapMine(main, R.id.tv_account)));
        assertEquals(PasswordActivity.class.getName(), name(tapMine(main, R.id.tv_password)));

        View mine = mine(main);
        mine.findViewById(R.id.btn).performClick();
        waitUntil(() -> "登录".equals(text(mine, R.id.tv_name)));
        assertEquals(View.GONE, mine.findViewById(R.id.btn).getVisibility());
        assertNull(App.getUserInfo());
        login(mobile, "abc123");
        controller.pause().resume();
        assertEquals(View.VISIBLE, mine(main).findViewById(R.id.btn).getVisibility());
    }

    @Test
    public void settingsShowsCacheAndVersionClearsCacheAndLogsOut() throws Exception {
        ActivityController<MainActivity> controller = mainOnMineTab();
        MainActivity main = controller.get();
        login(newAccount(), "abc123");
        controller.pause().resume();
        try (FileOutputStream out = new FileOutputStream(new File(main.getCacheDir(), "junk.bin"))) {
            out.write(new byte[1536]);
        }
        SettingsActivity settings = open(SettingsActivity.class, tapMine(main, R.id.tv_settings));
        View root = settings.getWindow().getDecorView();
        assertEquals("1.50KB", text(root, R.id.tv_cache_size));
        assertEquals("1.0", text(root, R.id.tv_version_name));
        click(settings, R.id.rl_cache);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0.00KB", text(root, R.id.tv_cache_size));
        assertEquals(0, settings.getCacheDir().list().length);
        assertEquals("您的手机已经很干净了", clickForToast(settings, R.id.rl_cache));
        assertEquals(FeedBackActivity.class.getName(), name(click(settings, R.id.tv_feedback)));

        click(settings, R.id.tv_logout);
        assertTrue(settings.isFinishing());
        assertNull(App.getUserInfo());
        assertEquals("登录", text(mine(main), R.id.tv_name));
        assertEquals(View.GONE, mine(main).findViewById(R.id.btn).getVisibility());
    }

    static Dialog checkVersion(SettingsActivity settings) {
        click(settings, R.id.rl_verison);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void updateCheckDownloadsAndInstallsTheApk() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // IntentKeys fixed its folders in this JVM's first test; a device keeps one external storage, so use that one
        File apkDir = new File(IntentKeys.Dirs.apkDir);
        ShadowEnvironment.setExternalStoragePublicDirectory(apkDir.getParentFile().getParentFile().getParentFile().getParentFile().toPath());
        // Robolectric runs no service on its own: bind FileDownloader's download service in-process
        Service service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, service.getClass()), service.onBind(new Intent()));
        SettingsActivity settings = open(SettingsActivity.class);
        Dialog dialog = checkVersion(settings);
        assertTrue(text(dialog.getWindow().getDecorView(), R.id.tv_content).startsWith("版本：2.1.0\n\n更新内容：1. 新增赛程提醒"));
        dialog.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog download = ShadowDialog.getLatestDialog();
        assertNotNull(download.findViewById(R.id.progressBar));
        // FileDownloader hands its messages to the main looper 10 ms apart: let the clock run
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            return shadowOf(settings).peekNextStartedActivity() != null;
        });
        Intent install = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.garvavio.mobile.link.ng.fileprovider", install.getData().getAuthority());
        assertTrue(install.getData().getPath().endsWith("/sampleapp2.1.0.apk"));
        assertEquals(4096, new File(apkDir, "sampleapp2.1.0.apk").length());
        assertFalse(download.isShowing());
    }

    @Test
    public void storageRefusalAndLatestVersion() {
        SettingsActivity settings = open(SettingsActivity.class);
        checkVersion(settings).findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        int request = shadowOf(settings).getLastRequestedPermission().requestCode;
        settings.onRequestPermissionsResult(request, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{-1, -1});
        shadowOf(Looper.getMainLooper()).idle();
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
        assertEquals("希望增加夜间模式", all.getJSONObject(all.size() - 1).getString("content"));
        assertEquals("13900000000", all.getJSONObject(all.size() - 1).getString("mobile"));
    }

    @Test
    public void noticesListFromTheMineTab() {
        ActivityController<MainActivity> controller = mainOnMineTab();
        login(newAccount(), "abc123");
        controller.pause().resume();
        NoticeActivity notices = open(NoticeActivity.class, tapMine(controller.get(), R.id.iv_notice));
        assertEquals("系统通知", find(notices.getWindow().getDecorView(), CustomTitlebar.class, t -> true).getTitleView().getText().toString());
        assertEquals(5, ((RecyclerList) notices.findViewById(R.id.recycler_list)).getAdapter().getItemCount());
    }
}
