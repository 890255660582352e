/*
 * Measures a directory tree by summing file lengths recursively and formats the total with a unit
 * chosen by size. Clearing is delegated to FileUtils on the app's cache directory.
 */
package com.garvavio.mobile.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and removal of the app's cache directory.
 */
public class CacheUtils {

    /**
     * Total size of the files under dir, in KB below 1 MB, in MB below 1 GB and in GB above, with
     * two decimals: 0 bytes give "0.00KB", 1536 bytes "1.50KB", 3 MB "3.00MB".
     */
    public static String getCacheSize(File dir) {
        // Dividing by 1024.0 keeps the fraction: 1536 bytes give 1.5. Exactly 1024 KB falls
        // through and is reported as "1.00MB".
        double kb = sizeOf(dir) / 1024.0;
        if (kb < 1024) {
            return twoDecimals(kb) + "KB";
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return twoDecimals(mb) + "MB";
        }
        return twoDecimals(mb / 1024) + "GB";
    }

    /**
     * Empties the cache directory; the directory itself stays.
     */
    public static void clearCache(Context context) {
        FileUtils.cleanDirectory(context.getCacheDir());
    }

    private static long sizeOf(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for a missing or unreadable directory, which then counts as 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static String twoDecimals(double value) {
        // new BigDecimal(double) keeps the double's exact binary value. Rounding half up to two
        // places then turns, for example, 2.999 into "3.00".
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
