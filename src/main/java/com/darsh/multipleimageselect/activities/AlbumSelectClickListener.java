/*
 * Sends every click on the view it is attached to on to AlbumSelectActivity.onViewClicked, which
 * decides what the click does.
 */
package com.darsh.multipleimageselect.activities;

import android.view.View;

class AlbumSelectClickListener implements View.OnClickListener {

    final AlbumSelectActivity activity;

    AlbumSelectClickListener(AlbumSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onViewClicked();
    }
}
