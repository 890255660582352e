/*
 * Toggles the tapped image's selection and shows the new count in the action bar title. It starts
 * the action mode on the first tap and ends it when the count drops to zero.
 */
package com.darsh.multipleimageselect.activities;

import android.view.View;
import android.widget.AdapterView;

import app.resources.StringIds;

class ImageSelectItemClickListener implements AdapterView.OnItemClickListener {


    final ImageSelectActivity activity;

    ImageSelectItemClickListener(ImageSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.actionMode == null) {
            // startActionMode runs the callback's onCreateActionMode, which stores the mode and
            // sets countSelected to 0 before the toggle below.
            activity.actionMode = activity.startActionMode(activity.callback);
        }

        activity.toggleSelection(position);
        activity.actionMode.setTitle(activity.countSelected + " " + activity.getString(StringIds.selected));

        if (activity.countSelected == 0) {
            // Finishing the mode runs onDestroyActionMode; with a count of 0 it skips deselectAll
            // and clears actionMode.
            activity.actionMode.finish();
        }
    }
}
