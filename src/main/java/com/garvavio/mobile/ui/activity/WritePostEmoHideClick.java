package com.garvavio.mobile.ui.activity;

import android.view.View;

class WritePostEmoHideClick implements View.OnClickListener {
    final WritePostActivity activity;

    WritePostEmoHideClick(WritePostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 8 is View.GONE, so rlEmo is hidden and gives up its layout space.
        this.activity.rlEmo.setVisibility(8);
    }
}
