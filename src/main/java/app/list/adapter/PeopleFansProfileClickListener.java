/*
 * Opens OtherPeopleActivity for the tapped fan, started from the adapter's host.
 */
package app.list.adapter;

import android.view.View;

import com.garvavio.mobile.bean.UserInfo;
import com.garvavio.mobile.ui.activity.OtherPeopleActivity;

/**
 * Opens the fan's profile from the host activity, using the user captured at bind time.
 */
class PeopleFansProfileClickListener implements View.OnClickListener {
    final PeopleAdapter owner;
    final UserInfo user;

    PeopleFansProfileClickListener(PeopleAdapter owner, UserInfo user) {
        this.owner = owner;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        // Only user.id is passed, so the profile screen gets none of the captured UserInfo's other
        // fields.
        OtherPeopleActivity.start(owner.host, user.id);
    }
}
