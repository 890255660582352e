/*
 * Scroll listener for TopicDetail2Activity's list. It keeps a running scroll offset and switches
 * the title bar's background and follow button when the header is scrolled past.
 */
package com.garvavio.mobile.ui.activity;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class TopicScrollListener extends RecyclerView.OnScrollListener {
    final TopicDetail2Activity activity;

    TopicScrollListener(TopicDetail2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // offsetMax sums every dy. Past headerOffset the title bar turns black and shows its follow
        // button; above it the bar is transparent.
        activity.offsetMax += dy;
        // Example: with headerOffset 300, scrolling down 200 and then 150 gives 350, so the bar
        // turns black. Scrolling back up 60 gives 290, so it turns transparent again.
        boolean past = activity.offsetMax >= activity.headerOffset;
        activity.mRelTitle.setBackgroundColor(past ? Color.BLACK : Color.TRANSPARENT);
        activity.mTvFollow.setVisibility(past ? View.VISIBLE : View.GONE);
        super.onScrolled(recyclerView, dx, dy);
    }
}
