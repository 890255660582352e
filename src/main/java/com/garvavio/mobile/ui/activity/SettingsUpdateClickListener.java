/*
 * Starts SettingsActivity.downloadWithPermission with the version's downloadUrl and the version
 * itself when clicked, then dismisses the dialog the button belongs to.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

import com.garvavio.mobile.bean.Version;
import com.garvavio.mobile.ui.view.CustomDialog;

class SettingsUpdateClickListener implements View.OnClickListener {
  final SettingsActivity activity;
  final Version version;
  final CustomDialog dialog;

  SettingsUpdateClickListener(SettingsActivity activity, Version version, CustomDialog dialog) {
    this.activity = activity;
    this.version = version;
    this.dialog = dialog;
  }

  public void onClick(View view) {
    this.activity.downloadWithPermission(this.version.downloadUrl, this.version);
    // Dismissal comes after the download call, so the call still starts if dismissing the dialog
    // fails.
    this.dialog.dismiss();
  }
}
