/*
 * Handles the outcome of a storage permission request made before an APK download, keeping the url
 * and version it was given to use later.
 */
package com.garvavio.mobile.ui.activity;

import android.util.Log;

import com.flyco.dialog.widget.NormalDialog;

import com.garvavio.mobile.bean.Version;
import com.garvavio.mobile.utils.AppUtils;
import com.github.dfqin.grantor.PermissionListener;

/**
 * When permission is granted, SettingsActivity.downloadApk starts with those stored values; when
 * it is denied, a styled NormalDialog shows the app name and a fixed message.
 */
class SettingsStoragePermissionRequest implements PermissionListener {
  final SettingsActivity activity;
  final String url;
  final Version version;

  SettingsStoragePermissionRequest(SettingsActivity activity, String url, Version version) {
    this.activity = activity;
    this.url = url;
    this.version = version;
  }

  public void permissionDenied(String[] permissions) {
    // A new dialog is built on each denial, so repeated denials each show a fresh one.
    NormalDialog dialog = new NormalDialog(activity);
    dialog.style(1);
    dialog.titleLineColor(0);
    dialog.titleTextSize(17.0F);
    dialog.titleTextColor(0xff333333);
    dialog.content(AppUtils.getAppName() + "\u9700\u8981\u60a8\u7684SD\u5361\u8bfb\u5199\u6743\u9650\uff0c\u662f\u5426\u73b0\u5728\u5f00\u542f\uff1f");
    dialog.contentTextSize(13.0F);
    dialog.contentTextColor(0xff333333);
    dialog.show();
    // The button listeners are attached after show(); the first gets this request and the dialog,
    // the second only this request.
    dialog.setOnBtnClickL(new SettingsPermissionDialogDismissListener(this,dialog),
            new SettingsPermissionDialogConfirmListener(this));
  }

  public void permissionGranted(String[] permissions) {
    Log.e("\u4e0b\u8f7d", "\u8bf7\u6c42\u8bfb\u5199\u6743\u9650\u540c\u610f");
    // The url and version are the ones captured at construction, so the download matches the
    // Version that led to this request.
    this.activity.downloadApk(this.url, this.version);
  }
}
