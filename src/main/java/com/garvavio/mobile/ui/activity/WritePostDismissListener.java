package com.garvavio.mobile.ui.activity;

import android.content.DialogInterface;

import com.melnozo.utils.KeyboardUtils;

class WritePostDismissListener implements DialogInterface.OnDismissListener {
  final WritePostActivity activity;

  WritePostDismissListener(WritePostActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    KeyboardUtils.showSoftInput(activity.richEditText);
  }
}
