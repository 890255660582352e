/*
 * Listens to a FileDownloader task that fetches an APK for SettingsActivity. It copies byte
 * progress into the activity's progress bar, and when the file is complete it closes the download
 * dialog and hands the file to the system package installer. On error it closes the dialog and
 * shows a toast. Pause and retry are only logged, and the other callbacks do nothing. The
 * activity's downloadProgressBar and downloadDialog must exist before the task starts, because the
 * callbacks that use them do not check for null.
 */
package com.garvavio.mobile.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.melnozo.utils.ToastUtils;

import java.io.File;

class ApkDownloadCallback extends FileDownloadListener {
    final SettingsActivity activity;
    final String apkPath;
    final File apkFile;

    ApkDownloadCallback(SettingsActivity activity, String apkPath, File apkFile) {
        this.activity = activity;
        this.apkPath = apkPath;
        this.apkFile = apkFile;
    }

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        Log.e("下载进度", soFarBytes + "/" + totalBytes);
        // Max is set again on every tick so the bar follows the reported total; for example,
        // 512000 of 2048000 bytes fills a quarter of the bar.
        activity.downloadProgressBar.setMax(totalBytes);
        activity.downloadProgressBar.setProgress(soFarBytes);
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        activity.downloadDialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, "com.garvavio.mobile.link.ng.fileprovider", new File(apkPath));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        // The package-archive MIME type is what routes this intent to the installer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        activity.startActivity(intent);
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        Log.e("下载暂停", "");
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        Log.e("错误", e.toString());
        // The dialog cannot be cancelled, so it is closed here and the user told.
        activity.downloadDialog.dismiss();
        ToastUtils.show("下载失败");
    }

    @Override
    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

    }

    @Override
    protected void blockComplete(BaseDownloadTask task) {

    }

    @Override
    protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {
        Log.e("下载重试", "");
    }

    @Override
    protected void warn(BaseDownloadTask task) {

    }
}
