/*
 * Turns message codes from the album loading into view changes on AlbumSelectActivity, writing the
 * activity's fields directly. 2001 shows the progress bar over a hidden grid, and 2002 shows or
 * refreshes the album grid. 2003 calls prepareFetch and then fetchAlbums, 2004 ends the fetch and
 * hides both views, and 2005 swaps the progress bar for the error display.
 */
package com.darsh.multipleimageselect.activities;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import lib.imageselect.base.adapter.AlbumAdapter;

class AlbumSelectHandler extends Handler {
    final AlbumSelectActivity activity;

    AlbumSelectHandler(AlbumSelectActivity activity) {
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
                // The first 2002 creates the adapter over activity.albums and reveals the grid in
                // place of the progress bar. Later ones only notify the existing adapter.
                if (activity.adapter == null) {
                    activity.adapter = new AlbumAdapter(activity.getApplicationContext(), activity.albums);
                    activity.gridView.setAdapter(activity.adapter);

                    activity.progressBar.setVisibility(View.INVISIBLE);
                    activity.gridView.setVisibility(View.VISIBLE);

                    // The orientation-based layout is applied once the grid has its adapter, using
                    // the current configuration.
                    activity.orientationBasedUI(activity.getResources().getConfiguration().orientation);
                } else activity.adapter.notifyDataSetChanged();
                break;
            case 2003:
                activity.prepareFetch();
                activity.fetchAlbums();
                break;
            case 2004:
                activity.finishFetch();
                activity.progressBar.setVisibility(View.INVISIBLE);
                activity.gridView.setVisibility(View.INVISIBLE);
                break;
            case 2005:
                activity.progressBar.setVisibility(View.INVISIBLE);
                activity.errorDisplay.setVisibility(View.VISIBLE);
                break;
            // Any other code gets Handler's default handling.
            default:
                super.handleMessage(msg);
        }
    }
}
