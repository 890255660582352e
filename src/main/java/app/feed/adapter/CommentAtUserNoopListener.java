/*
 * Empty at-mention tap handler for CommentAdapter rows, so tapping a highlighted mention does
 * nothing.
 */
package app.feed.adapter;

import android.view.View;

import com.shuyu.textutillib.listener.SpanAtUserCallBack;
import com.shuyu.textutillib.model.UserModel;

class CommentAtUserNoopListener implements SpanAtUserCallBack {
    final CommentAdapter adapter;

    CommentAtUserNoopListener(CommentAdapter owner) {
        super();
        this.adapter = owner;
    }


    @Override
    public void onClick(View view, UserModel userModel) {

    }
}
