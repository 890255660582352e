/*
 * Handles the answer to the storage permission request for saving a bitmap: denial shows a toast,
 * and a grant passes the stored path and bitmap to the fragment's saveBitmap.
 */
package com.garvavio.mobile.ui.fragment;

import android.graphics.Bitmap;

import com.github.dfqin.grantor.PermissionListener;
import com.melnozo.utils.ToastUtils;

class SavePicPermissionCallback implements PermissionListener {

    final PicPreviewFragment fragment;
    final String path;
    /**
     * Keeps the bitmap referenced until the permission answer arrives.
     */
    final Bitmap bitmap;

    SavePicPermissionCallback(PicPreviewFragment fragment, String path, Bitmap bitmap) {
        this.fragment = fragment;
        this.path = path;
        this.bitmap = bitmap;
    }

    @Override
    public void permissionDenied(String[] deniedPermissions) {
        ToastUtils.show("请同意存储权限");
    }

    @Override
    public void permissionGranted(String[] grantedPermission) {
        // Saves the picture and path taken at the long press, whatever gifView shows by now.
        fragment.saveBitmap(path, bitmap);
    }
}
