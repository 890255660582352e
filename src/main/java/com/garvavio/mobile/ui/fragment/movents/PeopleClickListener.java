/*
 * Opens PeoplePreviewActivity for the tapped person. It passes the tap position and the fragment's
 * whole users list, which FavorCallback refills on each refresh.
 */
package com.garvavio.mobile.ui.fragment.movents;

import android.view.View;

import com.garvavio.mobile.ui.activity.PeoplePreviewActivity;

class PeopleClickListener implements View.OnClickListener {
    final FavorMoventsFragment fragment;
    final int position;

    PeopleClickListener(FavorMoventsFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        PeoplePreviewActivity.start(fragment.getContext(), position, fragment.users);
    }
}
