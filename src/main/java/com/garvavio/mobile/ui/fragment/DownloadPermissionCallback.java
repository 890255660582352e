/*
 * Result of the storage permission request for a download: denial shows a toast, and a grant
 * downloads the fragment's imageUrl, read at grant time, to the save path fixed when this object
 * was built.
 */
package com.garvavio.mobile.ui.fragment;

import com.github.dfqin.grantor.PermissionListener;
import com.melnozo.utils.ToastUtils;

class DownloadPermissionCallback implements PermissionListener {

    final PicPreviewFragment fragment;
    final String savePath;

    DownloadPermissionCallback(PicPreviewFragment fragment, String savePath) {
        this.fragment = fragment;
        this.savePath = savePath;
    }

    @Override
    public void permissionDenied(String[] deniedPermissions) {
        ToastUtils.show("请同意存储权限");
    }

    @Override
    public void permissionGranted(String[] grantedPermission) {
        fragment.downloadGif(fragment.imageUrl, savePath);
    }

}
