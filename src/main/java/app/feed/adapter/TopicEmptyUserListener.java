/*
 * An at-user span callback for TopPostsAdapter that ignores the tap, so @names in those posts do
 * nothing when tapped.
 */
package app.feed.adapter;

import android.view.View;

import com.shuyu.textutillib.listener.SpanAtUserCallBack;
import com.shuyu.textutillib.model.UserModel;

class TopicEmptyUserListener implements SpanAtUserCallBack {
    final TopPostsAdapter owner;

    TopicEmptyUserListener(TopPostsAdapter adapter) {
        owner = adapter;
    }

    @Override
    public void onClick(View view, UserModel user) {
    }
}
