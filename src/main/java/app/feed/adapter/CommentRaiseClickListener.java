package app.feed.adapter;

import android.view.View;

class CommentRaiseClickListener implements View.OnClickListener {
    final int position;

    final CommentAdapter adapter;

    CommentRaiseClickListener(CommentAdapter owner, int position) {
        super();
        this.adapter = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Only the position is passed, so the listener must read the liked state itself.
        CommentAdapter.CommentListener listener = adapter.listener;
        if (listener != null) {
            listener.onRaiseClick(position);
        }
    }
}
