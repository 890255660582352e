/*
 * Reacts to a row tapped in the avatar source dialog: it prepares a new photo file on the nickname
 * screen, starts camera capture or gallery picking with crop, and then closes the dialog.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import app.ui.recycler.OnItemClickListener;
import common.widget.dialog.view.SourceDialog;

import com.garvavio.mobile.utils.IntentKeys;

import java.io.File;

class AvatarSourceDialogListener implements OnItemClickListener {

    final NickNameActivity activity;
    final SourceDialog dialog;

    AvatarSourceDialogListener(NickNameActivity activity, SourceDialog sourceDialog) {
        this.activity = activity;
        this.dialog = sourceDialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The file path is replaced before the branch is chosen, so each pick writes to its own
        // photoDir + millis + ".jpeg" file; an unknown position still replaces it.
        activity.photoFile = new File(IntentKeys.Dirs.photoDir + System.currentTimeMillis() + ".jpeg");
        switch (i) {

            case 0:
                activity.takePhotoWithCrop();
                break;
            case 1:// 相册
                activity.pickWithCrop();
                break;
            default:

                break;
        }
        // Runs for every position, so the dialog closes even when nothing was started.
        dialog.dismiss();
    }
}
