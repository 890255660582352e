/*
 * Bean filled through setters. Both fields start null, and only filePath is read back through a
 * getter.
 */
package com.example.mylibrary.bean;

/**
 * One image slot: the local file path, empty for the add slot, and the file name used as key.
 */
public class ImageUploadData {

    private String filePath;
    private String key;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
