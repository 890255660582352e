/*
 * Receives the article request's result and fills the article screen by binding the bean, then
 * setting the comment bar's favourite and like states from its info.
 */
package com.garvavio.mobile.ui.activity;

import android.util.Log;

import app.ui.LoadingView;

import com.garvavio.mobile.bean.ArticleBean;
import com.garvavio.mobile.http.callback.ObjectCallback;

class ArticleDetailCallback extends ObjectCallback<ArticleBean> {

    final ArticleActivity activity;

    ArticleDetailCallback(ArticleActivity activity, LoadingView loadingView) {
        super(loadingView);
        this.activity = activity;
    }

    @Override
    public void onFailure(String s, int i) {
        Log.e("", "");
    }

    @Override
    public void onSuccess(ArticleBean articleBean) {
        // A null bean or a null info is ignored, so the screen keeps whatever it showed before.
        if (articleBean != null && articleBean.info != null) {
            activity.bindArticle(articleBean);
            // Both flags are strings compared with equals to "true", so only that exact lowercase
            // text turns a state on; "1" or "TRUE" leave it off.
            activity.commentLayout.setCollection((articleBean.info.favorited.equals("true")));
            activity.commentLayout.setApprise((articleBean.info.liked.equals("true")));
        }
    }
}
