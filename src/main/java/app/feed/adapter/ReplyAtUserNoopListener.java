/*
 * Ignores taps on at-mention spans in reply rows; it only holds its ReplyAdapter.
 */
package app.feed.adapter;

import android.view.View;

import com.shuyu.textutillib.listener.SpanAtUserCallBack;
import com.shuyu.textutillib.model.UserModel;

class ReplyAtUserNoopListener implements SpanAtUserCallBack {
    final ReplyAdapter adapter;

    ReplyAtUserNoopListener(ReplyAdapter owner) {
        super();
        this.adapter = owner;
    }


    @Override
    public void onClick(View view, UserModel userModel) {

    }
}
