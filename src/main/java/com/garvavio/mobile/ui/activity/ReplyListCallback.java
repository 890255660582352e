/*
 * Applies one page of replies to a ReplyActivity. A refresh replaces its replies list with the
 * returned one, and a later page is appended to it; either way the adapter is then given the whole
 * list.
 */
package com.garvavio.mobile.ui.activity;

import com.garvavio.mobile.bean.Reply;
import com.garvavio.mobile.http.callback.ListCallback;

import java.util.List;

class ReplyListCallback extends ListCallback<Reply> {
  final ReplyActivity activity;

  final boolean refresh;

  ReplyListCallback(ReplyActivity activity, boolean refresh) {
    this.activity = activity;
    this.refresh = refresh;
  }

  @Override
  public void onFailure(String msg, int code) {
    activity.recyclerList.showLoadError(msg);
  }

  @Override
  public void onSuccess(List<Reply> bean, int total) {
    // An empty or null page only turns load-more off; replies, the adapter and pageIndex keep
    // their values.
    if (bean == null || bean.size() == 0) {
      activity.recyclerList.setHasMore(false);
      return;
    }
    activity.recyclerList.setHasMore(true);
    if (refresh) {
      activity.replies = bean;
      activity.pageIndex = 1;
    } else {
      activity.replies.addAll(bean);
    }
    activity.adapter.setItems(activity.replies);
    // A refresh leaves pageIndex at 2 and each appended page adds 1, so pageIndex always names the
    // next page to fetch.
    activity.pageIndex++;
  }
}
