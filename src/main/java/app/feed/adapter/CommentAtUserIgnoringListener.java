/*
 * Receives taps on at-mention spans in a comment's reply preview and ignores them; it only holds
 * its CommentAdapter.
 */
package app.feed.adapter;

import android.view.View;

import com.shuyu.textutillib.listener.SpanAtUserCallBack;
import com.shuyu.textutillib.model.UserModel;

class CommentAtUserIgnoringListener implements SpanAtUserCallBack {
    final CommentAdapter adapter;

    CommentAtUserIgnoringListener(CommentAdapter owner) {
        super();
        this.adapter = owner;
    }


    @Override
    public void onClick(View view, UserModel userModel) {

    }
}
