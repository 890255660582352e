package com.garvavio.mobile.ui.activity;

import c.e.b.b.a_2;
import c.e.b.d.d_2;

class SettingsStoragePermissionDialogListener implements a_2 {
  final SettingsStoragePermissionRequest owner;
  final d_2 dialog;

  SettingsStoragePermissionDialogListener(SettingsStoragePermissionRequest owner, d_2 dialog) {
    this.owner = owner;
    this.dialog = dialog;
  }

  /**
   * Only dismisses the dialog; the owner is not used.
   */
  public void a() {
    this.dialog.dismiss();
  }
}
