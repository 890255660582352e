/*
 * Handles a choice in the photo action sheet. A new timestamped JPEG path is stored on the
 * activity, row 0 starts capture, row 1 opens the gallery, and the sheet is dismissed for any row.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import app.ui.recycler.OnItemClickListener;

import com.dialog.action.widget.ActionSheetDialog;
import com.garvavio.mobile.utils.IntentKeys;

import java.io.File;

class WritePostItemClickListener implements OnItemClickListener {
    final WritePostActivity activity;
    final ActionSheetDialog dialog;

    WritePostItemClickListener(WritePostActivity activity, ActionSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The path is set for every row, including ones that start no action, and always before
        // capture or gallery runs.
        activity.photoFile = new File(IntentKeys.Dirs.photoDir + System.currentTimeMillis() + ".jpeg");
        if (position == 0) {
            activity.capturePhoto();
        } else if (position == 1) {
            activity.pickFromGallery();
        }
        dialog.dismiss();
    }
}
