/*
 * Receives taps on at-mention spans for PostRecommendAdapter rows and does nothing with them, so a
 * tapped mention opens no screen.
 */
package app.feed.adapter;

import android.view.View;

import com.shuyu.textutillib.listener.SpanAtUserCallBack;
import com.shuyu.textutillib.model.UserModel;

class AtUserIgnoringListener implements SpanAtUserCallBack {
    final PostRecommendAdapter owner;

    AtUserIgnoringListener(PostRecommendAdapter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View view, UserModel userModel) {


    }
}
