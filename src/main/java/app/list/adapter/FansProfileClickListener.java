/*
 * Click listener that opens OtherPeopleActivity for the user captured at construction, using the
 * owning FansAdapter's host field as the starting context.
 */
package app.list.adapter;

import android.view.View;

import com.garvavio.mobile.bean.UserInfo;
import com.garvavio.mobile.ui.activity.OtherPeopleActivity;

class FansProfileClickListener implements View.OnClickListener {
    final UserInfo user;

    final FansAdapter adapter;

    FansProfileClickListener(FansAdapter owner, UserInfo user) {
        super();
        this.adapter = owner;
        this.user = user;
    }


    @Override
    public void onClick(View view) {
        OtherPeopleActivity.start(adapter.host, user.id);
    }
}
