/*
 * Click handler that starts the picture preview from the row's own context and always opens at
 * position 0 of the captured list.
 */
package app.feed.adapter;

import android.view.View;

import app.ui.recycler.RecyclerViewHolder;

import com.garvavio.mobile.ui.activity.PicPreviewActivity;

import java.util.ArrayList;

/**
 * Opens the preview at index 0 with the full list. It is used when a post has exactly one picture.
 */
class TopicSinglePicClickListener implements android.view.View.OnClickListener {
        final RecyclerViewHolder holder;
        final ArrayList picList;

        TopicSinglePicClickListener(final RecyclerViewHolder holder, final ArrayList picList) {
            this.holder = holder;
            this.picList = picList;
        }

        @Override
        public void onClick(View v) {
            // The context comes from the holder's itemView at click time, so the listener keeps no
            // Context of its own.
            PicPreviewActivity.start(holder.itemView.getContext(), 0, picList);

        }
    }
