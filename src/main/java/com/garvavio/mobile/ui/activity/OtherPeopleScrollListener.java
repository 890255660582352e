/*
 * Moves the llNum row between two containers as the profile list scrolls. While item 0 is the
 * topmost visible item, the row sits in flHeadContainer. Once item 1 is topmost, it moves to
 * flNumContainerAc. Any other position leaves the row where it is.
 */
package com.garvavio.mobile.ui.activity;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class OtherPeopleScrollListener extends RecyclerView.OnScrollListener {
    final OtherPeopleActivity activity;

    OtherPeopleScrollListener(OtherPeopleActivity otherPeopleActivity) {
        this.activity = otherPeopleActivity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The layout manager must be a LinearLayoutManager or a subclass, or this cast throws.
        int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        if (position == 0) {
            // numRowPinned records which container holds llNum, so each move runs once per switch.
            if (activity.numRowPinned) {
                activity.numRowPinned = false;
                // A view can have only one parent, so llNum is detached from its current container
                // before addView; a null parent means it is not attached yet.
                ViewGroup vg = (ViewGroup) activity.llNum.getParent();
                if (vg != null) {
                    vg.removeView(activity.llNum);
                }
                activity.flHeadContainer.addView(activity.llNum);
            }
        } else if (position == 1) {
            if (!activity.numRowPinned) {
                activity.numRowPinned = true;
                ViewGroup vg = (ViewGroup) activity.llNum.getParent();
                if (vg != null) {
                    vg.removeView(activity.llNum);
                }
                activity.flNumContainerAc.addView(activity.llNum);
            }
        }

    }
}
