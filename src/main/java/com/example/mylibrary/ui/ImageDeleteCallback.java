/*
 * Handles a confirmed deletion. It removes the picture at LxwmActivity.selectedIndex, adds back an
 * empty slot when the last slot now holds a picture, and redraws the grid.
 */
package com.example.mylibrary.ui;

import android.text.TextUtils;

import com.example.mylibrary.bean.ImageUploadData;

import java.util.List;

// 删除图片的回调
class ImageDeleteCallback implements ImagePreviewFragment.OnImageDeleteListener {

    final LxwmActivity activity;

    ImageDeleteCallback(LxwmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelete() {
        activity.imageList.remove(activity.selectedIndex);
        List<ImageUploadData> list = activity.imageList;
        // For example, with four filled slots, deleting one leaves three whose last has a path, so
        // an empty slot is appended and the add icon shows again.
        if (!TextUtils.isEmpty(list.get(list.size() - 1).getFilePath()))
            activity.imageList.add(new ImageUploadData());
        activity.imageAdapter.setNewData(activity.imageList);
    }
}
