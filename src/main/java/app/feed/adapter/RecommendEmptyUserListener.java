package app.feed.adapter;

import android.view.View;

import com.shuyu.textutillib.b.c_2;
import com.shuyu.textutillib.model.UserModel;

class RecommendEmptyUserListener implements c_2 {
    final PostRecommendAdapter adapter;

    RecommendEmptyUserListener(PostRecommendAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Receives a UserModel and does nothing, so these taps have no effect.
     */
    @Override
    public void a(View view, UserModel user) {
    }
}
