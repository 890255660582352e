/*
 * Opens OtherPeopleActivity for a post's author when tapped. It does so only when the post detail
 * and its author are loaded, a user is logged in, and the author's id differs from that user's;
 * otherwise the tap does nothing.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

import com.garvavio.mobile.app.App;

class PostDetailAuthorClickListener implements View.OnClickListener {
    final PostDetailAty aty;

    PostDetailAuthorClickListener(PostDetailAty aty) {
        this.aty = aty;
    }

    @Override
    public void onClick(View view) {
        if ((aty.detailInfo != null) && (aty.detailInfo.user != null) && (App.getUserInfo() != null) && (!aty.detailInfo.user.id.equals(App.getUserInfo().id))) {
            OtherPeopleActivity.start(aty, aty.detailInfo.user.id);
        }
    }
}
