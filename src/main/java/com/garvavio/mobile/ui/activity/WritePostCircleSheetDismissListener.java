/*
 * Dismiss listener for a sheet in WritePostActivity. Whichever way the sheet closes, it brings
 * back the soft keyboard on richEditText.
 */
package com.garvavio.mobile.ui.activity;

import android.content.DialogInterface;

import com.melnozo.utils.KeyboardUtils;

class WritePostCircleSheetDismissListener implements DialogInterface.OnDismissListener {
    final WritePostActivity activity;

    WritePostCircleSheetDismissListener(WritePostActivity writePostActivity) {
        this.activity = writePostActivity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
      // After the circle sheet closes, the keyboard returns to the editor.
      KeyboardUtils.showSoftInput(activity.richEditText);
    }
}
