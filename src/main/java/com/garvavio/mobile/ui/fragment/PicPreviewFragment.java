/*
 * Shows one image from imageUrl in a zoomable Sketch view, with GIF decoding, a placeholder for
 * loading and errors, and no disk cache. saveImage chooses how to save by the drawable on screen:
 * a still bitmap is written as JPEG from memory, while a GIF is downloaded again from imageUrl.
 * Each case first checks storage permission and otherwise asks for it through a callback that
 * carries the target path. After a file is written, notifyGallery registers it in MediaStore and
 * asks the media scanner to index it.
 */
package com.garvavio.mobile.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import app.ui.fragment.BaseFragment;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.utils.IntentKeys;
import com.github.dfqin.grantor.PermissionsUtil;
import com.melnozo.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

import me.panpf.sketch.Sketch;
import me.panpf.sketch.SketchImageView;
import me.panpf.sketch.decode.ImageAttrs;
import me.panpf.sketch.request.CancelCause;
import me.panpf.sketch.request.DisplayHelper;
import me.panpf.sketch.request.DisplayListener;
import me.panpf.sketch.request.ErrorCause;
import me.panpf.sketch.request.ImageFrom;

/**
 * 图片预览
 */
public class PicPreviewFragment extends BaseFragment implements DisplayListener {

    /**
     * Must be set before initView runs, because the display request is built there.
     */
    public String imageUrl;
    SketchImageView gifView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pic_preview;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        gifView.setZoomEnabled(true);
        gifView.setClickable(true);

        // Tapping the view after a display error retries loading.
        gifView.setClickRetryOnDisplayErrorEnabled(true);
        gifView.getOptions().setDecodeGifImage(true);

        gifView.setDisplayListener(this);

        // The request is configured step by step and is started only by commit().
        DisplayHelper request = Sketch.with(getContext())
                .display(imageUrl, gifView);

        request.decodeGifImage();
        request.loadingImage(R.mipmap.iv_holder);
        request.errorImage(R.mipmap.iv_holder);

        // Turns off disk caching for this one request.
        request.disableCacheInDisk();
        request.commit();

        gifView.setOnClickListener(new PicPreviewCloseListener(this));
        gifView.setOnLongClickListener(new PicPreviewLongClickListener(this));
    }

    @Override
    public void loadData() {
    }

    final void saveImage() {

        // When the drawable is of any other type, or there is none yet, saving does nothing.
        if (gifView.getDrawable() instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) gifView.getDrawable()).getBitmap();
            // The name is the current time in milliseconds: at 12345 ms the file is PICTURE_DIR +
            // "12345.jpeg". PICTURE_DIR must end with a separator for this concatenation to work.
            String path = IntentKeys.Paths.PICTURE_DIR + Calendar.getInstance().getTimeInMillis() + ".jpeg";
            // 判断权限
            if (PermissionsUtil.hasPermission(getContext(), new String[]{"android.permission-group.STORAGE"})) {
                saveBitmap(path, bitmap);
            } else {
                PermissionsUtil.requestPermission(getContext(), new SavePicPermissionCallback(this, path, bitmap),
                        new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
            }

        } else if (gifView.getDrawable() instanceof me.panpf.sketch.drawable.SketchGifDrawable) {
            // Only the directory is passed here; downloadGif adds the time-based .gif name itself.
            String path = IntentKeys.Paths.PICTURE_DIR;
            if (PermissionsUtil.hasPermission(getContext(), new String[]{"android.permission-group.STORAGE"})) {
                downloadGif(imageUrl, path);
            } else {
                PermissionsUtil.requestPermission(getContext(), new DownloadPermissionCallback(this, path),
                        new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
            }
        }

    }

    protected void downloadGif(String url, final String filePath) {
        File fileDir = new File(filePath);
        if (!fileDir.exists()) {
            // Missing directories are created for GIF downloads; saveBitmap has no such step, so
            // its directory must already exist.
            fileDir.mkdirs();
        }

        // FileDownloader is set up with this Context before getImpl() is used to create the task.
        com.liulishuo.filedownloader.FileDownloader.setup(getContext());
        String imagePath = filePath + Calendar.getInstance().getTimeInMillis() + ".gif";
        com.liulishuo.filedownloader.BaseDownloadTask task = com.liulishuo.filedownloader.FileDownloader.getImpl().create(url);
        task.setPath(imagePath);

        task.setListener(new PicDownloadListener(this, new File(imagePath)));

        task.start();
    }

    void notifyGallery(File file) {
        try {
            // Inserts a copy into MediaStore, passing the absolute path as the source and the path
            // again as the title, with no description.
            MediaStore.Images.Media.insertImage(
                    getActivity().getContentResolver(),
                    file.getAbsolutePath(),
                    file.getPath(),
                    null);

            // KitKat and later scan the single file; older versions request a scan of the parent
            // directory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                MediaScannerConnection.scanFile(getContext(), new String[]{
                        file.getAbsolutePath()}, null, new MediaScanListener(this));
            } else {
                String relationPath = file.getParent();
                File file1 = new File(relationPath);
                sendScanBroadcast(new Intent(
                        Intent.ACTION_MEDIA_MOUNTED,
                        Uri.fromFile(file1.getAbsoluteFile())));
            }
        } catch (Exception e) {
            // Any failure here is only printed, so saveBitmap still reports success.
            e.printStackTrace();
        }
    }

    void sendScanBroadcast(Intent intent) {
        // Replaces the action the intent arrived with, so the ACTION_MEDIA_MOUNTED intent from
        // notifyGallery goes out as a scan-file request for the directory URI.
        intent.setAction("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        getActivity().sendBroadcast(intent);
    }

    /**
     * path is the full path of the file to write.
     */
    void saveBitmap(String path, Bitmap bitmap) {
        File file = new File(path);

        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);

            // Always JPEG at quality 100, whatever format the source had.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);

            fileOutputStream.flush();
            fileOutputStream.close();

            // notify system gallery
            notifyGallery(file);

            // The success toast follows notifyGallery, whose own failures never reach this catch.
            ToastUtils.show("图片保存成功");

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("图片保存失败");
        }
    }

    /**
     * All four DisplayListener callbacks are empty, so registering this fragment in initView adds
     * no behaviour to display.
     */
    @Override
    public void onCompleted(Drawable drawable, ImageFrom imageFrom, ImageAttrs attrs) {

    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onError(ErrorCause errorCause) {

    }

    @Override
    public void onCanceled(CancelCause cancelCause) {

    }
}
