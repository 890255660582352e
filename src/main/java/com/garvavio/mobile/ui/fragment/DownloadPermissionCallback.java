package com.garvavio.mobile.ui.fragment;

import com.github.dfqin.grantor.c_2;
import com.melnozo.utils.ToastUtils;

class DownloadPermissionCallback implements c_2 {

    final PicPreviewFragment fragment;
    final String savePath;

    DownloadPermissionCallback(PicPreviewFragment fragment, String savePath) {
        this.fragment = fragment;
        this.savePath = savePath;
    }

    @Override
    public void a(String[] deniedPermissions) {
        ToastUtils.show("请同意存储权限");
    }

    @Override
    public void b(String[] grantedPermission) {
        // imageUrl is read when permission is granted, not when this callback was built. savePath
        // is fixed at construction.
        fragment.downloadGif(fragment.imageUrl, savePath);
    }

}
