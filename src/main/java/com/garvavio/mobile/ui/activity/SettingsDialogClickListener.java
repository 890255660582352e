/*
 * Its only effect on click is to dismiss the CustomDialog it was created with; no update work
 * starts.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

import com.garvavio.mobile.ui.view.CustomDialog;

class SettingsDialogClickListener implements View.OnClickListener {
  final SettingsActivity activity;
  final CustomDialog dialog;

  SettingsDialogClickListener(SettingsActivity activity, CustomDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  public void onClick(View view) {
    this.dialog.dismiss();
  }
}
