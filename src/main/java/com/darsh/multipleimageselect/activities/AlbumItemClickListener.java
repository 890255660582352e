/*
 * Opens ImageSelectActivity for the tapped album, passing that album's name under the "album"
 * extra. It starts the activity with request code 2000, so the result returns to
 * AlbumSelectActivity with that code.
 */
package com.darsh.multipleimageselect.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class AlbumItemClickListener implements AdapterView.OnItemClickListener {

    final AlbumSelectActivity activity;

    AlbumItemClickListener(AlbumSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Create intent
        Intent intent = new Intent(activity.getApplicationContext(), ImageSelectActivity.class);
        // The position indexes activity.albums directly, so the grid must list albums in the same
        // order as that list.
        intent.putExtra("album", activity.albums.get(position).name);

        // Start ImageSelectActivity
        activity.startActivityForResult(intent, 2000);
    }
}
