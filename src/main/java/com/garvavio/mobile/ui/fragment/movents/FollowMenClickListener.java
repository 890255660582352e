/*
 * Click handler that opens MoreFollowMenAty from FavorMoventsFragment, with no extras on the
 * intent.
 */
package com.garvavio.mobile.ui.fragment.movents;

import android.content.Intent;
import android.view.View;

import com.garvavio.mobile.ui.activity.MoreFollowMenAty;

class FollowMenClickListener implements View.OnClickListener {
    final FavorMoventsFragment fragment;

    FollowMenClickListener(FavorMoventsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getContext(), MoreFollowMenAty.class);
        // Fragment.startActivity needs the fragment to be attached to its host.
        fragment.startActivity(intent);
    }
}
