/*
 * An at-user span callback that does nothing, so tapping an @name in a shared post's text leads
 * nowhere.
 */
package app.feed.adapter;

import android.view.View;

import com.shuyu.textutillib.listener.SpanAtUserCallBack;
import com.shuyu.textutillib.model.UserModel;

class RecommendEmptyUserListener implements SpanAtUserCallBack {
    final PostRecommendAdapter adapter;

    RecommendEmptyUserListener(PostRecommendAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view, UserModel user) {
    }
}
