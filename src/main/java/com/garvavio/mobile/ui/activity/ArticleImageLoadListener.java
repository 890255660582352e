/*
 * Image-loading listener that holds the article screen but takes no action when a load completes.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

import com.garvavio.mobile.utils.ImageLoadingListener;

class ArticleImageLoadListener implements ImageLoadingListener {
    final ArticleActivity activity;

    ArticleImageLoadListener(ArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingComplete(String s, View view) {
    }
}
