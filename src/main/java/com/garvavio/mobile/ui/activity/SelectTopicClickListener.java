/*
 * On click, opens the topic selection screen from the post screen with startActivity, not
 * startActivityForResult, so no result comes back through this listener.
 */
package com.garvavio.mobile.ui.activity;

import android.content.Intent;
import android.view.View;

class SelectTopicClickListener implements View.OnClickListener {

    final PostDetailAty activity;

    SelectTopicClickListener(PostDetailAty activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, SelectTopicActivity.class));
    }
}
