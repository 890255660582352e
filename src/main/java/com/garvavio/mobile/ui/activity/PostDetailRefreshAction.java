/*
 * Reloads the post detail screen by calling the activity's onRefresh each time the observed
 * Boolean event fires, whatever its value.
 */
package com.garvavio.mobile.ui.activity;

import rx.functions.Action1;

class PostDetailRefreshAction implements Action1<Boolean> {
    final PostDetailAty activity;

    PostDetailRefreshAction(PostDetailAty activity) {
        this.activity = activity;
    }

    @Override
    public void call(Boolean aBoolean) {
        activity.onRefresh();
    }
}
