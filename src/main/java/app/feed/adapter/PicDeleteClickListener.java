/*
 * Reports a tap on a cell's delete button as onDelete with the position captured at bind, ignoring
 * it when PicAdapter has no listener.
 */
package app.feed.adapter;

import android.view.View;

class PicDeleteClickListener implements View.OnClickListener {
    final int position;

    final PicAdapter adapter;

    PicDeleteClickListener(PicAdapter owner, int position) {
        super();
        this.adapter = owner;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        PicAdapter.PicListener listener = adapter.listener;
        if (listener != null) {
            listener.onDelete(position);
        }
    }
}
