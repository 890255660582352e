/*
 * Compares the installed version number with the returned Version: a higher versionOld opens the
 * update dialog, forced or not by isForceUpdate, otherwise a fixed toast is shown.
 */
package com.garvavio.mobile.ui.activity;

import app.ui.LoadingView;

import com.garvavio.mobile.bean.Version;
import com.garvavio.mobile.http.callback.ObjectCallback;
import com.melnozo.utils.ToastUtils;

class SettingsVersionCallback extends ObjectCallback<Version> {
  final SettingsActivity activity;
  final int currentVersion;

  SettingsVersionCallback(SettingsActivity activity, LoadingView loadingView, int currentVersion) {
    super(loadingView);
    this.activity = activity;
    this.currentVersion = currentVersion;
  }

  public void onSuccess(Version version) {
    // Equal numbers count as current, so 5 against 5 shows the toast and 5 against 6 opens the
    // dialog.
    if(this.currentVersion < version.versionOld) {
      this.activity.showUpdateDialog(version.isForceUpdate, version);
    } else {
      ToastUtils.show("\u60a8\u7684\u7248\u672c\u5df2\u7ecf\u662f\u6700\u65b0\u7248\u672c\uff01");
    }

  }

  public void onFailure(String message, int code) {
  }
}
