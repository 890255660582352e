/*
 * Reloads the image list through ImageSelectActivity.fetchImages whenever the observed content
 * changes. The change is delivered on the handler given to the constructor.
 */
package com.darsh.multipleimageselect.activities;

import android.database.ContentObserver;
import android.os.Handler;

class ImageSelectContentObserver extends ContentObserver {

    final ImageSelectActivity activity;

    ImageSelectContentObserver(ImageSelectActivity activity, Handler handler) {
        super(handler);
        this.activity = activity;
    }

    @Override
    public void onChange(boolean selfChange) {
        activity.fetchImages();
    }
}
