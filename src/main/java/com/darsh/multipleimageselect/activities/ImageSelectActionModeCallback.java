/*
 * Drives ImageSelectActivity's contextual action bar. Creating it inflates the add-image menu,
 * stores the mode on the activity and resets the selection count to zero. The add item hands the
 * selection to addImages. Destroying it clears any selection and the stored mode.
 */
package com.darsh.multipleimageselect.activities;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import app.resources.MenuIds;
import app.resources.ViewIds;

class ImageSelectActionModeCallback implements ActionMode.Callback {

    final ImageSelectActivity activity;

    ImageSelectActionModeCallback(ImageSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        if (item.getItemId() == ViewIds.menu_item_add_image) {
            activity.addImages();

            return true;
        }
        return false;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(MenuIds.menu_contextual_action_bar, menu);

        activity.actionMode = mode;
        activity.countSelected = 0;

        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // deselectAll runs only when something is selected. Clearing actionMode afterwards lets
        // the next item click start a fresh mode.
        if (activity.countSelected > 0) activity.deselectAll();

        activity.actionMode = null;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false tells the framework the menu needed no update.
        return false;
    }
}
