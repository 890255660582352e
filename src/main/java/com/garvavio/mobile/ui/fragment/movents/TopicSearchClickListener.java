/*
 * Opens TopicSearchActivity from FavorMoventsFragment's activity with null as the second argument,
 * unlike TopicFragment's search, which can attach a searchbean extra.
 */
package com.garvavio.mobile.ui.fragment.movents;

import android.view.View;

import com.garvavio.mobile.ui.activity.TopicSearchActivity;

class TopicSearchClickListener implements View.OnClickListener {
    final FavorMoventsFragment fragment;

    TopicSearchClickListener(FavorMoventsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        TopicSearchActivity.start(fragment.getActivity(), null);
    }
}
