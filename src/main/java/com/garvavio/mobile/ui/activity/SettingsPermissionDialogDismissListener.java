/*
 * Button listener for the other button of SettingsStoragePermissionRequest's dialog. It keeps the
 * dialog it closes, because it is given that dialog when constructed.
 */
package com.garvavio.mobile.ui.activity;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

class SettingsPermissionDialogDismissListener implements OnBtnClickL {
  final SettingsStoragePermissionRequest owner;
  final NormalDialog dialog;

  SettingsPermissionDialogDismissListener(SettingsStoragePermissionRequest owner, NormalDialog dialog) {
    this.owner = owner;
    this.dialog = dialog;
  }

  /**
   * Only dismisses the dialog; the owner is not used.
   */
  public void onBtnClick() {
    this.dialog.dismiss();
  }
}
