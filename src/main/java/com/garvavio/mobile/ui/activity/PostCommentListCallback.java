/*
 * Merges a page of comments into PostCommentReplyAty's comments and redraws the list; page 1
 * replaces the old comments, later pages append, and a failure reports the message in the list and
 * as a toast.
 */
package com.garvavio.mobile.ui.activity;

import com.garvavio.mobile.http.callback.ListCallback;
import com.garvavio.mobile.http.bean.PostCommentBean;
import com.melnozo.utils.ToastUtils;

import java.util.List;

class PostCommentListCallback extends ListCallback<PostCommentBean> {
  final PostCommentReplyAty activity;

  PostCommentListCallback(PostCommentReplyAty activity) {
    this.activity = activity;
  }

  public void onSuccess(List<PostCommentBean> list, int code) {
    // This callback only reads page, so the code that requests the next page must advance it.
    if(this.activity.page == 1) {
      this.activity.comments.clear();
    }

    this.activity.comments.addAll(list);
    this.activity.commentAdapter.notifyDataSetChanged();
    // An empty page ends paging.
    this.activity.mRecyclerCommentDetail.setHasMore(list.size() != 0);
  }

  public void onFailure(String message, int code) {
    // Ends the refresh or load-more and tells the user.
    this.activity.mRecyclerCommentDetail.showLoadError(message);
    ToastUtils.show(message);
  }
}
