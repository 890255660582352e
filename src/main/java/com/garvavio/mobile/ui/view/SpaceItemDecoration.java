/*
 * Gives every RecyclerView item the same four offsets, looked up in the map on each layout pass.
 * Later changes to the map take effect at the next layout.
 */
package com.garvavio.mobile.ui.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

/**
 * Puts the same space around every item: the pixel values under "left_decoration",
 * "top_decoration", "right_decoration" and "bottom_decoration".
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final HashMap<String, Integer> spaces;

    public SpaceItemDecoration(HashMap<String, Integer> spaces) {
        this.spaces = spaces;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // All four keys must be present; a missing one comes back null, and unboxing it throws a
        // NullPointerException.
        outRect.set(spaces.get("left_decoration"), spaces.get("top_decoration"),
                spaces.get("right_decoration"), spaces.get("bottom_decoration"));
    }
}
