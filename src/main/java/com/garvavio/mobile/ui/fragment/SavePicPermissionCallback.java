package com.garvavio.mobile.ui.fragment;

import android.graphics.drawable.BitmapDrawable;

import com.garvavio.mobile.utils.IntentKeys;
import com.github.dfqin.grantor.c_2;
import com.melnozo.utils.ToastUtils;

import java.util.Calendar;

class SavePicPermissionCallback implements c_2 {

    final PicPreviewFragment fragment;

    SavePicPermissionCallback(PicPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(String[] deniedPermissions) {
        ToastUtils.show("请同意存储权限");
    }

    @Override
    public void b(String[] grantedPermission) {
        // The file name is the current time in milliseconds, e.g. savePath + "1234567890123.jpeg".
        // gifView must hold a BitmapDrawable or the cast throws.
        fragment.saveBitmap(
                IntentKeys.Storage.savePath + Calendar.getInstance().getTimeInMillis() + ".jpeg",
                ((BitmapDrawable) fragment.gifView.getDrawable()).getBitmap());
    }
}
