/*
 * Settings screen that shows cache size and version name and dispatches row clicks in
 * onViewClicked to about, cache clearing, service rules, version check, feedback and logout. The
 * version check sends the installed version code and hands the Version reply to
 * SettingsVersionCallback. showUpdateDialog builds the update prompt. downloadWithPermission and
 * downloadApk fetch the APK: they check storage permission, empty the APK directory, show a
 * non-cancelable progress dialog and start a FileDownloader task. downloadDialog and
 * downloadProgressBar hold the dialog from the most recent showDownloadDialog call.
 */
package com.garvavio.mobile.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.events.UserSession;
import app.ui.base.BaseTitleActivity;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.bean.Version;
import com.garvavio.mobile.http.request.HttpRequest;
import com.garvavio.mobile.ui.view.CustomDialog;
import com.garvavio.mobile.utils.AppUtils;
import com.garvavio.mobile.utils.CacheUtils;
import com.garvavio.mobile.utils.FileUtils;
import com.garvavio.mobile.utils.IntentKeys;
import com.github.dfqin.grantor.PermissionsUtil;
import com.melnozo.utils.ToastUtils;
import com.melnozo.widget.CustomTitlebar;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;

public class SettingsActivity extends BaseTitleActivity {
    TextView tvCacheSize;
    TextView tvVersionName;

    // 下载dialog
    ProgressBar downloadProgressBar;
    CustomDialog downloadDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both reads share one try, so if the cache size read throws, the version name is left
        // unset as well. Errors are only printed.
        try {
            String cacheSize = CacheUtils.getCacheSize(getCacheDir());
            tvCacheSize.setText(cacheSize);
            tvVersionName.setText(AppUtils.getVersionName());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initTitleBar(CustomTitlebar titlebar) {
        titlebar.setTitleText("设置");
    }

    void showUpdateDialog(boolean enforcement, Version version) {
        // A new dialog is built on each call. The cancel and confirm listeners receive this same
        // dialog instance.
        final CustomDialog dialog = new CustomDialog(this, R.layout.dialog_updata);
        dialog.getContentView().findViewById(R.id.tv_cancel).setOnClickListener(new SettingsDialogClickListener(this, dialog));
        TextView tvContent = dialog.getContentView().findViewById(R.id.tv_content);
        // The text has two labelled parts, version name and update description, separated by a
        // blank line.
        tvContent.setText("版本：" + version.versionName + "\n\n更新内容：" + version.versionDesc);
        dialog.getContentView().findViewById(R.id.tv_confirm).setOnClickListener(new SettingsUpdateClickListener(this, version, dialog));
        // For a forced update, the dialog cannot be cancelled and the cancel button is hidden,
        // leaving only confirm.
        if (enforcement) {
            dialog.setCancelEnabled(false);
            dialog.getContentView().findViewById(R.id.tv_cancel).setVisibility(View.GONE);
        }
        dialog.showDialog();
    }

    private void checkVersion() {
        int versionCode = AppUtils.getVersionCode();
        HttpRequest request = HttpRequest.get("check-version");
        request.param("systemType", "android");
        // The code is sent as a decimal string, for example 12 becomes "12". The same int is also
        // passed to SettingsVersionCallback.
        request.param("version", versionCode + "");
        request.asObject(Version.class)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new SettingsVersionCallback(this, this, versionCode));
    }

    private void logout() {
        HttpRequest.post("user/logout")
                .asObject(String.class)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new SettingsLogoutCallback(this, this));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.rl_cache:
                // Only the exact text "0.00KB" counts as already empty. In that case a toast is
                // shown and nothing is cleared.
                if (tvCacheSize.getText().toString().equals("0.00KB")) {
                    ToastUtils.show("您的手机已经很干净了");
                    return;
                }
                CacheUtils.clearCache(this);
                // The Handler is created on the click's thread, so CacheClearRunnable runs on that
                // looper one second after clearing starts.
                new Handler().postDelayed(new CacheClearRunnable(this), 1000);
                break;
            case R.id.tv_service:
                startActivity(new Intent(this, RuleActivity.class));
                break;
            case R.id.rl_verison:
                checkVersion();
                break;
            case R.id.tv_feedback:
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
            case R.id.tv_logout:
                // logout only starts the request. The session flag is cleared and the screen is
                // closed right away, without waiting for the reply.
                logout();
                UserSession.getInstance().setLoggedIn(false);
                finish();
                break;
            default:
                break;
        }
    }

    protected void downloadApk(String url, Version version) {
        final String dirs = IntentKeys.Dirs.apkDir;
        File path = new File(dirs);
        if (!path.exists()) {
            path.mkdirs();
        }
        // Removes earlier files in the directory before the new download is written there.
        FileUtils.cleanDirectory(path);
        // dirs is joined by plain concatenation, so it must end with a separator. For example,
        // versionName 1.2 gives dirs + "sampleapp1.2.apk".
        final String apkPath = dirs + "sampleapp" + version.versionName + ".apk";
        showDownloadDialog();
        // FileDownloader requires setup before getImpl is used.
        FileDownloader.setup(this);
        BaseDownloadTask task = FileDownloader.getImpl().create(url);
        task.setPath(apkPath);
        task.setListener(new ApkDownloadCallback(this, apkPath, new File(apkPath)));
        task.start();
    }

    protected void downloadWithPermission(String downUrl, Version version) {
        // Both storage permissions must already be held. Otherwise the outcome of the request goes
        // to SettingsStoragePermissionRequest, which is given the URL and version.
        if (PermissionsUtil.hasPermission(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {
            downloadApk(downUrl, version);
        } else {
            PermissionsUtil.requestPermission(this, new SettingsStoragePermissionRequest(this, downUrl, version),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        }

    }

    protected void showDownloadDialog() {
        // Each call replaces the stored dialog and progress bar. The user cannot cancel the
        // dialog.
        downloadDialog = new CustomDialog(this, R.layout.dialog_download);
        downloadProgressBar = downloadDialog.getContentView().findViewById(R.id.progressBar);
        downloadDialog.setCancelEnabled(false);
        downloadDialog.showDialog();
    }

}
