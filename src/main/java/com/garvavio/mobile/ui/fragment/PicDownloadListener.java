/*
 * Download listener for saving an image from PicPreviewFragment. On success the fragment announces
 * the stored file to the gallery and a toast is shown; on failure the error is logged and a
 * different toast is shown. Pause, progress and retry only write log lines. The file is fixed at
 * creation and must be the task's destination, or the gallery update points at the wrong file.
 */
package com.garvavio.mobile.ui.fragment;

import android.util.Log;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

import com.melnozo.utils.ToastUtils;

import java.io.File;

class PicDownloadListener extends FileDownloadListener {

    final PicPreviewFragment fragment;
    final File file;

    PicDownloadListener(PicPreviewFragment fragment, File file) {
        this.fragment = fragment;
        this.file = file;
    }

    @Override
    protected void blockComplete(BaseDownloadTask task) {

    }

    @Override
    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        Log.e("下载暂停", "");
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        Log.e("错误", e.toString());
        ToastUtils.show("图片保存失败");
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        // The gallery is told about the file before the success toast appears.
        fragment.notifyGallery(file);
        ToastUtils.show("图片保存成功");
    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        // Logs each progress step as bytes so far over the total, for example 2048/8192.
        Log.e("下载进度", soFarBytes + "/" + totalBytes);
    }

    @Override
    protected void warn(BaseDownloadTask task) {
    }

    @Override
    protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {
        Log.e("下载重试", "");
    }

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

    }
}
