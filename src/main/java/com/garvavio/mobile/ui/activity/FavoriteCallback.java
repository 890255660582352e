/*
 * Handles the reply to a favorite toggle on the post detail screen: a failure only toasts the
 * message, and a success flips both the bottom bar's collection mark and the post's favorited
 * flag.
 */
package com.garvavio.mobile.ui.activity;

import app.ui.LoadingView;

import com.garvavio.mobile.http.callback.ObjectCallback;
import com.melnozo.utils.ToastUtils;

class FavoriteCallback extends ObjectCallback<String> {

    final PostDetailAty aty;

    FavoriteCallback(PostDetailAty aty, LoadingView view) {
        super(view);
        this.aty = aty;
    }

    @Override
    public void onFailure(String msg, int code) {
        ToastUtils.show(msg);
    }

    @Override
    public void onSuccess(String o) {
        // The reply text is ignored and both values are inverted in place, so they stay in step
        // only if they matched before the call.
        aty.mClBottom.setCollection(!aty.mClBottom.isCollection());
        aty.detailInfo.favorited = !aty.detailInfo.favorited;
    }
    
}
