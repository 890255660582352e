/*
 * Forwards a tap on a row's like area to the adapter's ActionListener, with the item position
 * captured when the row was bound.
 */
package app.feed.adapter;

import android.view.View;

class LikeClickListener implements View.OnClickListener {
    final PostRecommendAdapter adapter;
    final int position;

    LikeClickListener(PostRecommendAdapter adapter, int i) {
        this.adapter = adapter;
        position = i;
    }

    @Override
    public void onClick(View view) {
        // The listener is checked at tap time, so one attached after binding still receives taps;
        // with none attached the tap is dropped.
        if (adapter.actionListener != null) {
            adapter.actionListener.onLikeClicked(position);
        }
    }
}
