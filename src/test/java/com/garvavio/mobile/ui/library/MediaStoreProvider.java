/*
 * Answers every query against the test authority from the fixed IMAGES table and ignores writes,
 * returning null or 0 from them.
 */
package com.garvavio.mobile.ui.library;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

/** The device's media store for the tests: three images in two albums, found by id or by album. */
public class MediaStoreProvider extends ContentProvider {

    /**
     * Each row holds an id, an album name and a file path.
     */
    static final String[][] IMAGES = {{"1", "Camera", "/sdcard/DCIM/1.jpg"}, {"2", "Camera", "/sdcard/DCIM/2.jpg"},
            {"3", "Shots", "/sdcard/Pictures/3.jpg"}};

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(projection);
        String id = uri.getLastPathSegment();
        for (String[] image : IMAGES) {
            // A numeric last path segment selects by id; any other URI with a selection keeps the
            // rows whose album equals args[0]; with no selection, every row is returned.
            if (id.matches("\\d+") ? !id.equals(image[0]) : selection != null && !args[0].equals(image[1])) {
                continue;
            }
            Object[] row = new Object[projection.length];
            for (int i = 0; i < row.length; i++) {
                // _id gets the id and _data gets the path, while every other requested column gets
                // the album name; querying media id 2 for {_id, _data} gives one row, {"2",
                // "/sdcard/DCIM/2.jpg"}.
                row[i] = projection[i].equals("_id") ? image[0] : projection[i].equals("_data") ? image[2] : image[1];
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
