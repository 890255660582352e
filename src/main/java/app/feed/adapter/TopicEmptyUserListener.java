package app.feed.adapter;

import android.view.View;

import com.shuyu.textutillib.b.c_2;
import com.shuyu.textutillib.model.UserModel;

class TopicEmptyUserListener implements c_2 {
    final TopPostsAdapter owner;

    TopicEmptyUserListener(TopPostsAdapter adapter) {
        owner = adapter;
    }

    /**
     * Does nothing with the UserModel, so these taps have no effect.
     */
    @Override
    public void a(View view, UserModel user) {
    }
}
