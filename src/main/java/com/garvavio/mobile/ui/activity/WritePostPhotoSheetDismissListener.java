/*
 * Dismiss listener for WritePostActivity's photo sheet, matching the circle sheet's listener.
 */
package com.garvavio.mobile.ui.activity;

import android.content.DialogInterface;

import com.melnozo.utils.KeyboardUtils;

class WritePostPhotoSheetDismissListener implements DialogInterface.OnDismissListener {
  final WritePostActivity activity;

  WritePostPhotoSheetDismissListener(WritePostActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    // The keyboard is reopened on richEditText however the sheet was dismissed.
    KeyboardUtils.showSoftInput(activity.richEditText);
  }
}
