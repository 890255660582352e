/*
 * Applies the image loader's message codes to ImageSelectActivity's views, in the same way as the
 * album handler does for albums. The difference is that a refresh also updates the selection count
 * shown in an open action bar. The handler writes the activity's adapter, count and view fields
 * directly.
 */
package com.darsh.multipleimageselect.activities;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.resources.StringIds;
import lib.imageselect.base.adapter.ImageAdapter;

class ImageSelectHandler extends Handler {
    final ImageSelectActivity activity;

    ImageSelectHandler(ImageSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2001:
                activity.progressBar.setVisibility(View.VISIBLE);
                activity.gridView.setVisibility(View.INVISIBLE);
                break;
            case 2002:
                // The first 2002 builds the adapter over activity.images, reveals the grid and
                // applies the orientation layout. Later ones notify the existing adapter instead.
                if (activity.adapter == null) {
                    activity.adapter = new ImageAdapter(activity.getApplicationContext(), activity.images);
                    activity.gridView.setAdapter(activity.adapter);

                    activity.progressBar.setVisibility(View.INVISIBLE);
                    activity.gridView.setVisibility(View.VISIBLE);

                    activity.orientationBasedUI(activity.getResources().getConfiguration().orientation);
                } else {
                    activity.adapter.notifyDataSetChanged();

                    // With an action mode open, msg.arg1 carries the selected count computed by
                    // the sender, and the title shows it. For example, arg1 = 3 gives a title of
                    // "3 " followed by the selected string.
                    if (activity.actionMode != null) {
                        activity.countSelected = msg.arg1;
                        activity.actionMode.setTitle(activity.countSelected + " " + activity.getString(StringIds.selected));
                    }
                }
                break;
            case 2003:
                activity.prepareFetch();
                // prepareFetch runs before fetchImages, so the new fetch starts from the state it
                // sets.
                activity.fetchImages();
                break;
            case 2004:
                activity.finishFetch();
                activity.progressBar.setVisibility(View.INVISIBLE);
                activity.gridView.setVisibility(View.INVISIBLE);
                break;
            case 2005:
                activity.progressBar.setVisibility(View.INVISIBLE);
                activity.errorDisplay.setVisibility(View.VISIBLE);
            default:
                super.handleMessage(msg);
        }
    }
}
