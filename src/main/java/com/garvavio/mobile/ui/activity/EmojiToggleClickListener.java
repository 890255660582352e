/*
 * On click, hides the soft keyboard for the post screen and then makes its emoji panel rlEmo
 * visible, so the panel takes the keyboard's place.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

import com.melnozo.utils.KeyboardUtils;

class EmojiToggleClickListener implements View.OnClickListener {

    final PostDetailAty activity;

    EmojiToggleClickListener(PostDetailAty activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        KeyboardUtils.hideSoftInput(activity);
        activity.rlEmo.setVisibility(View.VISIBLE);
    }
}
