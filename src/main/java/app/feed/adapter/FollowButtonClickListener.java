/*
 * Passes a tap on a row's follow button to FollowAdapter's listener as onFollowClick with the
 * bound position, doing nothing if no listener is set.
 */
package app.feed.adapter;

import android.view.View;

class FollowButtonClickListener implements View.OnClickListener {
    final int position;

    final FollowAdapter adapter;

    FollowButtonClickListener(FollowAdapter owner, int position) {
        super();
        this.adapter = owner;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        FollowAdapter.FollowListener listener = adapter.listener;
        if (listener != null) {
            listener.onFollowClick(position);
        }
    }
}
