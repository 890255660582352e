package com.example.mylibrary.bean;

/**
 * One image slot: the local file path, empty for the add slot, and the file name used as key.
 */
public class ImageUploadData {

    private String filtPath;
    private String key;

    public String getFiltPath() {
        return filtPath;
    }

    public void setFiltPath(String filtPath) {
        this.filtPath = filtPath;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
