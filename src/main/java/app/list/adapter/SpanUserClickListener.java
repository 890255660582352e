/*
 * Receives taps on mentioned users in CollectAdapter's topic titles; its onClick takes no action,
 * so such taps do nothing.
 */
package app.list.adapter;

import android.view.View;

import com.shuyu.textutillib.listener.SpanAtUserCallBack;
import com.shuyu.textutillib.model.UserModel;

class SpanUserClickListener implements SpanAtUserCallBack {
    final CollectAdapter owner;

    SpanUserClickListener(CollectAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view, UserModel userModel) {
    }
}
