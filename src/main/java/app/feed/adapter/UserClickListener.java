/*
 * Opens the profile page of the user who wrote a topic post, using the context and item captured
 * when the row was bound.
 */
package app.feed.adapter;

import android.content.Context;
import android.view.View;

import com.garvavio.mobile.bean.MoventsTopicItemDetailBean;
import com.garvavio.mobile.ui.activity.OtherPeopleActivity;

class UserClickListener implements View.OnClickListener {
        final Context context;
        final MoventsTopicItemDetailBean item;

        UserClickListener(final Context context, final MoventsTopicItemDetailBean item) {
            this.context = context;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            // Only the user's id is passed on to the profile page.
            OtherPeopleActivity.start(context, item.user.id);
        }
    }
