package app.feed.adapter;

import android.view.View;

import com.shuyu.textutillib.b.c_2;
import com.shuyu.textutillib.model.UserModel;

class CommentAtUserIgnoringListener implements c_2 {
    final CommentAdapter adapter;

    CommentAtUserIgnoringListener(CommentAdapter owner) {
        super();
        this.adapter = owner;
    }


    @Override
    public void a(View view, UserModel userModel) {

    }
}
