// Stand-in for TakePhoto (com.jph.takephoto.app.TakePhotoImpl): gallery pick and camera capture through activity results, then crop and compress.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class TakePhotoImpl implements TakePhoto {

    private static final int PICK = 0x7a01;
    private static final int PICK_MULTIPLE = 0x7a02;
    private static final int CAPTURE = 0x7a03;

    private final Activity activity;
    private final TakeResultListener listener;
    private TakePhotoOptions takePhotoOptions = new TakePhotoOptions.Builder().create();
    private CompressConfig compressConfig;
    private CropOptions cropOptions;
    private Uri outPutUri;
    private File captureFile;
    private int limit;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickMultiple(int limit) {
        this.limit = limit;
        cropOptions = null;
        // This stub hands the pick to the system document picker and drops any items past limit
        // when the result comes back, unlike TakePhoto, which opens its own album screen where the
        // user can select no more than limit images.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, limit > 1);
        activity.startActivityForResult(intent, PICK_MULTIPLE);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        cropOptions = options;
        Intent intent = takePhotoOptions.isWithOwnGallery()
                ? new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                : new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        activity.startActivityForResult(intent, PICK);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        capture(outPutUri, null);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        capture(outPutUri, options);
    }

    private void capture(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        cropOptions = options;
        // With a crop the camera writes a temporary file and the crop writes outPutUri.
        captureFile = options == null ? new File(outPutUri.getPath()) : new File(activity.getExternalCacheDir(), "capture_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(captureFile));
        activity.startActivityForResult(intent, CAPTURE);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // showCompressDialog is ignored in this stub, unlike TakePhoto, which shows a progress
        // dialog while it compresses when the flag is true.
        compressConfig = config;
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        takePhotoOptions = options;
    }

    /** Takes back what onSaveInstanceState kept, so a result that comes to a recreated activity is handled. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            takePhotoOptions = (TakePhotoOptions) savedInstanceState.getSerializable("takePhotoOptions");
            compressConfig = (CompressConfig) savedInstanceState.getSerializable("compressConfig");
            cropOptions = (CropOptions) savedInstanceState.getSerializable("cropOptions");
            outPutUri = savedInstanceState.getParcelable("outPutUri");
            captureFile = (File) savedInstanceState.getSerializable("captureFile");
            limit = savedInstanceState.getInt("limit");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("takePhotoOptions", takePhotoOptions);
        outState.putSerializable("compressConfig", compressConfig);
        outState.putSerializable("cropOptions", cropOptions);
        outState.putParcelable("outPutUri", outPutUri);
        outState.putSerializable("captureFile", captureFile);
        outState.putInt("limit", limit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK && requestCode != PICK_MULTIPLE && requestCode != CAPTURE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        try {
            ArrayList<String> paths = new ArrayList<>();
            if (requestCode == PICK_MULTIPLE) {
                ClipData clip = data.getClipData();
                if (clip == null) {
                    paths.add(copy(data.getData()));
                }
                for (int i = 0; clip != null && i < clip.getItemCount() && i < limit; i++) {
                    paths.add(copy(clip.getItemAt(i).getUri()));
                }
            } else {
                String source = requestCode == PICK ? copy(data.getData()) : captureFile.getPath();
                if (cropOptions != null) {
                    crop(source, outPutUri.getPath());
                    new File(source).delete();
                    source = outPutUri.getPath();
                }
                paths.add(source);
            }
            ArrayList<TImage> images = new ArrayList<>();
            for (String path : paths) {
                images.add(new TImage(path, compress(path)));
            }
            listener.takeSuccess(TResult.of(images));
        } catch (IOException e) {
            listener.takeFail(TResult.of(new ArrayList<TImage>()), e.getMessage());
        }
    }

    /** Copies a picked document into the cache, keeping its type's extension. */
    private String copy(Uri uri) throws IOException {
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(activity.getContentResolver().getType(uri));
        File file = new File(activity.getExternalCacheDir(), "pick_" + System.nanoTime() + "." + (extension == null ? "jpg" : extension));
        try (InputStream in = activity.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
        }
        return file.getPath();
    }

    /** Takes the largest centred part with the output's aspect ratio and scales it to the output size. */
    private void crop(String source, String target) throws IOException {
        int outX = cropOptions.getOutputX();
        int outY = cropOptions.getOutputY();
        Bitmap bitmap = decode(source, Math.max(outX, outY));
        float scale = Math.min(bitmap.getWidth() / (float) outX, bitmap.getHeight() / (float) outY);
        int width = Math.round(outX * scale);
        int height = Math.round(outY * scale);
        Bitmap part = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createScaledBitmap(part, outX, outY, true).compress(Bitmap.CompressFormat.JPEG, 100, out);
        write(out, new File(target));
    }

    /** Fits the longer side into maxPixel and lowers the JPEG quality until the file is at most maxSize bytes. GIFs stay as they are. */
    private String compress(String path) throws IOException {
        if (compressConfig == null || path.toLowerCase().endsWith(".gif")) {
            return path;
        }
        int maxPixel = compressConfig.getMaxPixel();
        Bitmap bitmap = decode(path, maxPixel);
        float scale = maxPixel / (float) Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (scale < 1) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > compressConfig.getMaxSize() && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        File target = compressConfig.isEnableReserveRaw() ? new File(activity.getExternalCacheDir(), "compress_" + new File(path).getName()) : new File(path);
        write(out, target);
        return target.getPath();
    }

    /** Decodes at the smallest power-of-two size whose shorter side is still at least minSide, upright when correctImage is set. */
    private Bitmap decode(String path, int minSide) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.min(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= minSide) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("无法读取图片 " + path);
        }
        if (takePhotoOptions.isCorrectImage()) {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }

    private static void write(ByteArrayOutputStream bytes, File target) throws IOException {
        target.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(target)) {
            bytes.writeTo(out);
        }
    }
}
