/*
 * Sends a tap on a row's reply label to ReplyAdapter.listener.onReplyClick with the bound
 * position, or drops it when no listener is set.
 */
package app.feed.adapter;

import android.view.View;

class ReplyReplyClickListener implements View.OnClickListener {
    final int position;

    final ReplyAdapter adapter;

    ReplyReplyClickListener(ReplyAdapter owner, int position) {
        super();
        this.adapter = owner;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        ReplyAdapter.ReplyListener listener = adapter.listener;
        if (listener != null) {
            listener.onReplyClick(position);
        }

    }
}
