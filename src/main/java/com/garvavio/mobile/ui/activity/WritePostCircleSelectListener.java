package com.garvavio.mobile.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import c.e.b.a.a_2;
import c.e.b.b.b_2;
import c.e.b.d.c_2;

import com.melnozo.utils.KeyboardUtils;

class WritePostCircleSelectListener implements b_2 {
    final WritePostActivity activity;
    final c_2 dialog;

    WritePostCircleSelectListener(WritePostActivity activity, c_2 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * position must index activity.circles. The choice sets forumId and the label, then closes the
     * dialog and hides the keyboard.
     */
    @Override
    public void a(AdapterView<?> parent, View view, int position, long id) {
        a_2 circle = (a_2) activity.circles.get(position);
        activity.forumId = circle.b;
        activity.tvCircle.setText(circle.a);
        dialog.dismiss();
        KeyboardUtils.hideSoftInput(activity.richEditText);
    }
}
