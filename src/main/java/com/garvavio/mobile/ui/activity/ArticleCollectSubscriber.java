/*
 * Request callback for an article's collect action: failure shows the message as a toast, and
 * success flips the collected state of the activity's comment layout.
 */
package com.garvavio.mobile.ui.activity;

import app.ui.LoadingView;

import com.garvavio.mobile.http.callback.ObjectCallback;
import com.melnozo.utils.ToastUtils;

class ArticleCollectSubscriber extends ObjectCallback<String>
{

    final ArticleActivity activity;

    ArticleCollectSubscriber(ArticleActivity articleactivity, LoadingView loadingview)
    {
        super(loadingview);
        activity = articleactivity;
    }

    @Override
    public void onFailure(String s, int i)
    {
        ToastUtils.show(s);
    }

    @Override
    public void onSuccess(String s)
    {
        // The new state is the opposite of the current one, so each success toggles it.
        activity.commentLayout.setCollection(!activity.commentLayout.isCollection());
    }
}
