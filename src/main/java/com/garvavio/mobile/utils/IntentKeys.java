/*
 * Holds constant extra keys and directory paths. Each directory path is computed through the
 * ScreenUtils context when its nested class is first loaded, so that context must exist by then.
 */
package com.garvavio.mobile.utils;

import android.os.Environment;

import com.melnozo.utils.ScreenUtils;

import java.io.File;

/**
 * Keys of the intent extras shared between screens, and the app's directories.
 */
public class IntentKeys {

    /**
     * The topic TopicDetail2Activity opens.
     */
    public static final String TOPIC_NAME = "topic_name";

    /**
     * Reading Web.URL is a compile-time constant and touches no context.
     */
    public static class Web {
        /**
         * The page BaseWebActivity loads.
         */
        public static final String URL = "url";
    }

    /**
     * Directories under the app's external files directory, made on first use. Each path ends with
     * a separator, so a file name can be appended directly.
     */
    public static class Dirs {
        /**
         * Downloaded update APKs.
         */
        public static final String apkDir = appDir("apk");
        /**
         * Photos taken with the camera.
         */
        public static final String photoDir = appDir("photo");
    }

    /**
     * Paths is loaded separately from Dirs, so reading PICTURE_DIR does not create the apk and
     * photo directories.
     */
    public static class Paths {
        /**
         * Pictures the user saves from the picture preview.
         */
        public static final String PICTURE_DIR = appDir(Environment.DIRECTORY_PICTURES);
    }

    private static String appDir(String name) {
        // getExternalFilesDir creates the directory if needed, but it returns null when external
        // storage is unavailable, and getPath then throws.
        return ScreenUtils.getContext().getExternalFilesDir(name).getPath() + File.separator;
    }
}
