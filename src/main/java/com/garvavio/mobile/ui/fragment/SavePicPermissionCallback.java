package com.garvavio.mobile.ui.fragment;

import android.graphics.drawable.BitmapDrawable;

import com.garvavio.mobile.utils.IntentKeys;
import com.github.dfqin.grantor.PermissionListener;
import com.melnozo.utils.ToastUtils;

import java.util.Calendar;

class SavePicPermissionCallback implements PermissionListener {

    final PicPreviewFragment fragment;

    SavePicPermissionCallback(PicPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void permissionDenied(String[] deniedPermissions) {
        ToastUtils.show("请同意存储权限");
    }

    @Override
    public void permissionGranted(String[] grantedPermission) {
        // The file name is the current time in milliseconds, e.g. PICTURE_DIR + "1234567890123.jpeg".
        // gifView must hold a BitmapDrawable or the cast throws.
        fragment.saveBitmap(
                IntentKeys.Paths.PICTURE_DIR + Calendar.getInstance().getTimeInMillis() + ".jpeg",
                ((BitmapDrawable) fragment.gifView.getDrawable()).getBitmap());
    }
}
