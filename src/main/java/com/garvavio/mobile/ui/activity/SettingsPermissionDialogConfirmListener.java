/*
 * Button listener for the confirm button of the permission dialog that
 * SettingsStoragePermissionRequest builds. It reaches the activity through that owner.
 */
package com.garvavio.mobile.ui.activity;

import android.content.Intent;
import android.provider.Settings;

import com.flyco.dialog.listener.OnBtnClickL;

class SettingsPermissionDialogConfirmListener implements OnBtnClickL {
  final SettingsStoragePermissionRequest owner;

  SettingsPermissionDialogConfirmListener(SettingsStoragePermissionRequest owner) {
    this.owner = owner;
  }

  /**
   * Opens the system application settings screen, where the permission can be granted by hand.
   */
  public void onBtnClick() {
    // ACTION_APPLICATION_SETTINGS opens the general application settings screen, not this app's
    // own details page. The dialog is not dismissed here.
    this.owner.activity.startActivity(new Intent(Settings.ACTION_APPLICATION_SETTINGS));
  }
}
