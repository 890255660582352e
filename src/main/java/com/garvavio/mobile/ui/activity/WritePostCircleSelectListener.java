/*
 * Handles a pick in the circle action sheet of WritePostActivity: it stores the chosen circle's id
 * as forumId, shows its name, closes the dialog and hides the keyboard from the rich text editor.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import app.ui.recycler.OnItemClickListener;
import app.widget.select.model.NamedItem;

import com.dialog.action.widget.ActionSheetDialog;
import com.melnozo.utils.KeyboardUtils;

class WritePostCircleSelectListener implements OnItemClickListener {
    final WritePostActivity activity;
    final ActionSheetDialog dialog;

    WritePostCircleSelectListener(WritePostActivity activity, ActionSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes activity.circles directly, so that list must be in the same order as
        // the dialog's items.
        NamedItem circle = activity.circles.get(position);
        activity.forumId = circle.id;
        activity.tvCircle.setText(circle.name);
        dialog.dismiss();
        KeyboardUtils.hideSoftInput(activity.richEditText);
    }
}
