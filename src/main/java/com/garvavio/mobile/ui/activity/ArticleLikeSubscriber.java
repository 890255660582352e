/*
 * Request callback for a like, working in one of two modes chosen at construction. With isApprise
 * set, success toggles the article's apprise state and adjusts its count in the comment layout.
 * Otherwise it writes the given liked value into the comment at the activity's current position,
 * steps that comment's count and redraws the list. Failures only show the message as a toast.
 */
package com.garvavio.mobile.ui.activity;

import app.ui.LoadingView;

import com.garvavio.mobile.bean.Comment;
import com.garvavio.mobile.http.callback.ObjectCallback;
import com.garvavio.mobile.ui.view.CommentLayout;
import com.melnozo.utils.ToastUtils;

class ArticleLikeSubscriber extends ObjectCallback<String>
{

    final ArticleActivity activity;
    final boolean isApprise;
    /**
     * Read only in the comment branch; the article branch works out its new state from the layout.
     */
    final boolean liked;

    ArticleLikeSubscriber(ArticleActivity articleactivity, LoadingView loadingview, boolean isApprise, boolean liked)
    {
        super(loadingview);
        activity = articleactivity;
        this.isApprise = isApprise;
        this.liked = liked;
    }

    @Override
    public void onFailure(String s, int i)
    {
        ToastUtils.show(s);
    }

    @Override
    public void onSuccess(String s)
    {
        if (isApprise)
        {
            CommentLayout commentlayout = activity.commentLayout;
            StringBuilder stringbuilder;
            int i;
            // The count moves opposite to the current state before that state flips: apprised with
            // 5 shows 4 and becomes unapprised, while unapprised with 5 shows 6.
            if (activity.commentLayout.isApprised())
            {
                stringbuilder = (new StringBuilder()).append("");
                i = -1 + activity.commentLayout.getAppriseNum();
            } else
            {
                stringbuilder = (new StringBuilder()).append("");
                i = 1 + activity.commentLayout.getAppriseNum();
            }
            commentlayout.setAppriseNum(stringbuilder.append(i).toString());
            activity.commentLayout.setApprise(!activity.commentLayout.isApprised());
        } else
        {
            activity.adapter.getItems().get(activity.position).liked = liked;
            int j = activity.adapter.getItems().get(activity.position).like_count;
            Comment comment = activity.adapter.getItems().get(activity.position);
            int k;
            // The step follows liked alone, not the comment's earlier state: with liked true a
            // count of 3 becomes 4, with false it becomes 2.
            if (liked)
            {
                k = j + 1;
            } else
            {
                k = j - 1;
            }
            comment.like_count = k;
            activity.adapter.notifyDataSetChanged();
        }
    }
}
