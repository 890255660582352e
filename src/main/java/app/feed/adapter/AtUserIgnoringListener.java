package app.feed.adapter;

import android.view.View;

import com.shuyu.textutillib.b.c_2;
import com.shuyu.textutillib.model.UserModel;

class AtUserIgnoringListener implements c_2 {
    final PostRecommendAdapter owner;

    AtUserIgnoringListener(PostRecommendAdapter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void a(View view, UserModel userModel) {


    }
}
