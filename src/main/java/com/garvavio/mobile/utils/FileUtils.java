/*
 * Empties a directory tree recursively using java.io.File.
 */
package com.garvavio.mobile.utils;

import java.io.File;

public class FileUtils {

    /**
     * Deletes everything inside dir, subdirectories included; dir itself stays.
     */
    public static void cleanDirectory(File dir) {
        File[] children = dir.listFiles();
        // listFiles returns null when dir is missing or not a directory; nothing is deleted then.
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Children go first, because File.delete fails on a non-empty directory.
                cleanDirectory(child);
            }
            child.delete();
        }
    }
}
