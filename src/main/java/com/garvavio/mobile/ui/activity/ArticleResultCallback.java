package com.garvavio.mobile.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.melnozo.utils.result.ActivityResultHelper;

class ArticleResultCallback implements ActivityResultHelper.OnResultCallback {

    final ArticleActivity activity;

    ArticleResultCallback(ArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int resultCode, Intent data) {
        // Only a successful result reloads the article, and a cancel
        // leaves it unchanged.
        if (resultCode == Activity.RESULT_OK) {
            activity.loadArticle();
        }
    }
}
