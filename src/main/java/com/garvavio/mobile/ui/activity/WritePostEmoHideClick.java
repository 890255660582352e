/*
 * Click listener that hides WritePostActivity's rlEmo view with GONE, so it also gives up its
 * layout space.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

class WritePostEmoHideClick implements View.OnClickListener {
    final WritePostActivity activity;

    WritePostEmoHideClick(WritePostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.rlEmo.setVisibility(View.GONE);
    }
}
