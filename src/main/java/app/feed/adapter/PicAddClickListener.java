/*
 * Reports a tap on a cell's add button to PicAdapter's listener as onAdd, if one is set.
 */
package app.feed.adapter;

import android.view.View;

class PicAddClickListener implements View.OnClickListener {
    final PicAdapter adapter;

    PicAddClickListener(PicAdapter owner) {
        super();
        this.adapter = owner;
    }


    @Override
    public void onClick(View v) {
        PicAdapter.PicListener listener = adapter.listener;
        if (listener != null) {
            listener.onAdd();
        }
    }
}
