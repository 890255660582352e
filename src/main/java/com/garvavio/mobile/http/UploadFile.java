/*
 * Groups a form field name, the file name to send and the local File for one upload part.
 */
package com.garvavio.mobile.http;

import java.io.File;

public class UploadFile {
    public String name;
    public String fileName;
    public File file;

    public UploadFile(String name, String fileName, File file) {
        this.name = name;
        this.fileName = fileName;
        this.file = file;
    }
}
