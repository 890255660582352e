/*
 * Forwards a tap on a comment row to CommentAdapter's listener as onItemClick with the position
 * captured at bind; with no listener set, the tap is dropped.
 */
package app.feed.adapter;

import android.view.View;

class CommentItemClickListener implements View.OnClickListener {
    final int position;

    final CommentAdapter adapter;

    CommentItemClickListener(CommentAdapter owner, int position) {
        super();
        this.adapter = owner;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        CommentAdapter.CommentListener listener = adapter.listener;
        if (listener != null) {
            listener.onItemClick(position);
        }
    }
}
