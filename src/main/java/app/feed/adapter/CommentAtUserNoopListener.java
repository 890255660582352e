package app.feed.adapter;

import android.view.View;

import com.shuyu.textutillib.b.c_2;
import com.shuyu.textutillib.model.UserModel;

/**
 * The same bind later replaces it with CommentAtUserIgnoringListener. Both ignore the tap.
 */
class CommentAtUserNoopListener implements c_2 {
    final CommentAdapter adapter;

    CommentAtUserNoopListener(CommentAdapter owner) {
        super();
        this.adapter = owner;
    }


    @Override
    public void a(View view, UserModel userModel) {

    }
}
