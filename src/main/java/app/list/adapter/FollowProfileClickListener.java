/*
 * Click listener that opens OtherPeopleActivity for the captured user. It starts from the
 * FollowAdapter fragment's activity when a fragment is set, and from the adapter's activity field
 * otherwise.
 */
package app.list.adapter;

import android.view.View;

import com.garvavio.mobile.bean.UserInfo;
import com.garvavio.mobile.ui.activity.OtherPeopleActivity;

class FollowProfileClickListener implements View.OnClickListener {
    final FollowAdapter owner;
    final UserInfo user;

    FollowProfileClickListener(FollowAdapter owner, UserInfo user) {
        this.owner = owner;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        if (owner.fragment != null) {
            OtherPeopleActivity.start(owner.fragment.getActivity(), user.id);
        } else {
            OtherPeopleActivity.start(owner.activity, user.id);
        }
    }
}
