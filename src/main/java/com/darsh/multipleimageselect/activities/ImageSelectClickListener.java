/*
 * Sends every click on the view it is attached to on to ImageSelectActivity.onViewClicked, which
 * decides what the click does.
 */
package com.darsh.multipleimageselect.activities;

import android.view.View;

class ImageSelectClickListener implements View.OnClickListener {

    final ImageSelectActivity activity;

    ImageSelectClickListener(ImageSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onViewClicked();
    }
}
