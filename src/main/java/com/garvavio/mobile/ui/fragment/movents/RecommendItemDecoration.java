/*
 * Adds a top offset of dp_5 to every RecyclerView item except the adapter's first. The dimension
 * is read from the given fragment's resources each time an item is laid out.
 */
package com.garvavio.mobile.ui.fragment.movents;

import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garvavio.mobile.NEW007.R;

/**
 * The gap under the header of the recommend and topic feeds.
 */
class RecommendItemDecoration extends RecyclerView.ItemDecoration {
    final Fragment fragment;

    RecommendItemDecoration(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The header at position 0 stays flush; every row below it is set off by dp_5.
        if (parent.getChildAdapterPosition(view) > 0) {
            // The fragment must be attached when layout runs, since its getResources needs a host
            // context.
            outRect.top = fragment.getResources().getDimensionPixelOffset(R.dimen.dp_5);
        }
    }
}
