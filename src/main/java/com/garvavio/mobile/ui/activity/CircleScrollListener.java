/*
 * Tracks how far CircleActivity's list has scrolled and switches the activity's bar between black
 * and transparent once the running offset reaches the activity's listHeight.
 */
package com.garvavio.mobile.ui.activity;

import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

class CircleScrollListener extends RecyclerView.OnScrollListener {
    final CircleActivity activity;

    CircleScrollListener(CircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // dy is negative when scrolling up, so the sum rises and falls with the list; with
        // listHeight 300, offsets 0 to 299 leave the bar transparent and 300 or more turn it
        // black.
        activity.scrollOffset += dy;
        if (activity.scrollOffset >= activity.listHeight) {
            activity.mLlbar.setBackgroundColor(Color.BLACK);
        } else {
            activity.mLlbar.setBackgroundColor(Color.TRANSPARENT);

        }
        super.onScrolled(recyclerView, dx, dy);
    }
}
