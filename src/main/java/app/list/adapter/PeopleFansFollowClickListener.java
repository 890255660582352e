/*
 * Forwards a follow tap to PeopleAdapter.requestFollow for the user bound to that row and leaves
 * all follow handling to the adapter.
 */
package app.list.adapter;

import android.view.View;

import com.garvavio.mobile.bean.UserInfo;

/**
 * Sends a follow request through the owning adapter for the fan captured at bind time.
 */
class PeopleFansFollowClickListener implements View.OnClickListener {
    final PeopleAdapter owner;
    final UserInfo user;

    PeopleFansFollowClickListener(PeopleAdapter owner, UserInfo user) {
        this.owner = owner;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        owner.requestFollow(user);
    }
}
