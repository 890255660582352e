/*
 * Reloads the album list whenever the observed content changes. It does so by calling
 * AlbumSelectActivity.fetchAlbums on the handler passed to the constructor.
 */
package com.darsh.multipleimageselect.activities;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

class AlbumContentObserver extends ContentObserver {


    final AlbumSelectActivity activity;

    AlbumContentObserver(AlbumSelectActivity activity, Handler handler) {
        super(handler);
        this.activity = activity;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        activity.fetchAlbums();
    }
}
