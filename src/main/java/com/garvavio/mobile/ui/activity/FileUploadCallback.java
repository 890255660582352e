/*
 * Uploads a post's pictures one after another. Each callback instance handles the picture at its
 * position and records the returned URL in the activity's shared picUrls. It then starts the next
 * position, or, after the last picture, hides loading and submits the post with all URLs.
 */
package com.garvavio.mobile.ui.activity;

import com.garvavio.mobile.bean.FileBean;
import com.garvavio.mobile.http.callback.ListCallback;
import com.melnozo.utils.ToastUtils;

import java.util.List;

class FileUploadCallback extends ListCallback<FileBean> {
    final WritePostActivity activity;
    final int position;

    FileUploadCallback(WritePostActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSuccess(List<FileBean> data, int total) {
        // Only the first returned file's url is kept, which gives one URL per uploaded picture.
        activity.picUrls.add(data.get(0).url);
        // upload the next image, or submit the post once every image is uploaded
        if (position < activity.adapter.pics.size() - 1) {
            activity.uploadImage(position + 1);
        } else {
            activity.hideLoading();
            // The URLs are joined with commas and no trailing separator, so [a, b, c] becomes
            // "a,b,c".
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < activity.picUrls.size(); i++) {
                buffer.append(activity.picUrls.get(i));
                if (i < activity.picUrls.size() - 1) {
                    buffer.append(",");
                }
            }
            activity.submitPost(buffer.toString());
        }
    }

    @Override
    public void onFailure(String msg, int code) {
        // A failure ends the chain: no later picture is uploaded, and the URLs already collected
        // stay in picUrls.
        activity.hideLoading();
        ToastUtils.show("图片上传失败");

    }

}
