/*
 * Click listener that reports its stored row position to the owning FollowAdapter's
 * onFollowClickListener and does nothing while that listener is null.
 */
package app.list.adapter;

import android.view.View;

class FollowButtonClickListener implements View.OnClickListener {
    final FollowAdapter owner;
    final int position;

    FollowButtonClickListener(FollowAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner.onFollowClickListener != null) {
            owner.onFollowClickListener.onFollowClick(position);
        }
    }
}
