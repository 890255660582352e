/*
 * Click listener that forwards a tap to its FansAdapter's toggleFollow with the user captured when
 * the listener was built for a row.
 */
package app.list.adapter;

import android.view.View;

import com.garvavio.mobile.bean.UserInfo;

class FansFollowClickListener implements View.OnClickListener {
    final UserInfo user;

    final FansAdapter adapter;

    FansFollowClickListener(FansAdapter owner, UserInfo user) {
        super();
        this.adapter = owner;
        this.user = user;
    }


    @Override
    public void onClick(View view) {
        adapter.toggleFollow(user);
    }
}
