/*
 * Makes a downscaled JPEG copy of an image file in a folder on external storage and returns the
 * copy's path. If anything fails, the source path is returned.
 */
package lib.feedback.base.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {

    /**
     * 存放压缩图片的路径
     */
    private static final String cacheDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sampleapp/";
    private static final int MAX_SIDE = 1280;

    /**
     * Writes a JPEG copy, halved until its longer side is at most 1280 px, and returns its path.
     * The source path comes back unchanged when the file cannot be decoded or written.
     */
    public static String processImage(String srcPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This first pass reads only the dimensions into options and allocates no pixels.
        BitmapFactory.decodeFile(srcPath, options);
        options.inSampleSize = 1;
        // Doubles the sample size until the longer side fits. For 4000 x 3000 the longer side
        // reads 4000, then 2000, then 1000 at size 4, giving about 1000 x 750. An unreadable file
        // leaves outWidth at -1, so the loop ends at once and the decode below returns null.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return srcPath;
        }
        // Named after the current time in milliseconds, as UPLOAD_ followed by the millis and
        // .jpg, and written at JPEG quality 80.
        File file = new File(cacheDir, "UPLOAD_" + System.currentTimeMillis() + ".jpg");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            return srcPath;
        }
        return file.getAbsolutePath();
    }
}
