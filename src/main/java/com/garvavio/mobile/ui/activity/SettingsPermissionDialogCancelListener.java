package com.garvavio.mobile.ui.activity;

import android.content.Intent;

import c.e.b.b.a_2;

class SettingsPermissionDialogCancelListener implements a_2 {
  final SettingsStoragePermissionRequest owner;

  SettingsPermissionDialogCancelListener(SettingsStoragePermissionRequest owner) {
    this.owner = owner;
  }

  /**
   * Opens the system application settings screen, where the permission can be granted by hand.
   */
  public void a() {
    this.owner.activity.startActivity(new Intent("android.settings.APPLICATION_SETTINGS"));
  }
}
