/*
 * Opens ArticleActivity for a saved article, using the owning CollectAdapter's context and the
 * article's data id as a string.
 */
package app.list.adapter;

import android.view.View;

import com.garvavio.mobile.bean.FavorTypeArticle;
import com.garvavio.mobile.ui.activity.ArticleActivity;

class FavorArticleClickListener implements View.OnClickListener {
    final FavorTypeArticle article;
    final CollectAdapter owner;

    FavorArticleClickListener(CollectAdapter owner, FavorTypeArticle article) {
        this.owner = owner;
        this.article = article;
    }

    @Override
    public void onClick(View v) {
        // data must be non-null here; CollectAdapter only sets this listener when it is.
        ArticleActivity.start(owner.context, article.data.id + "");
    }
}
