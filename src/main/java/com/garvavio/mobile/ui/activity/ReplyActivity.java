/*
 * List screen of replies for the signed-in user, loaded page by page from user/comment-list.
 * Pull-to-refresh and load-more both go through loadReplies, differing only in the refresh flag,
 * and ReplyListCallback receives that flag along with the activity. The adapter is bound to the
 * replies list once in initData, and a refresh is triggered immediately so the first page loads on
 * open.
 */
package com.garvavio.mobile.ui.activity;

import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.list.adapter.ReplyAdapter;

import com.garvavio.mobile.app.App;
import com.garvavio.mobile.bean.Reply;
import com.garvavio.mobile.http.request.HttpRequest;
import com.garvavio.mobile.ui.base.BaseListActivity;
import com.melnozo.widget.CustomTitlebar;

import java.util.ArrayList;
import java.util.List;

public class ReplyActivity extends BaseListActivity implements SwipeRefreshLayout.OnRefreshListener {
    ReplyAdapter adapter;
    List<Reply> replies;

    public ReplyActivity() {
        // Created in the constructor so the adapter and its backing list exist before initData
        // wires them to recyclerList.
        this.replies = new ArrayList<>();
        this.adapter = new ReplyAdapter(this);
    }

    @Override
    public void initTitleBar(CustomTitlebar titlebar) {
        titlebar.setTitleText("回复");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        this.recyclerList.setOnRefreshListener(this);
        this.adapter.setItems(this.replies);
        this.recyclerList.setAdapter(this.adapter);
        this.recyclerList.triggerRefresh();
    }

    @Override
    public void onLoadMore() {
        loadReplies(false);
    }

    @Override
    public void onRefresh() {
        loadReplies(true);
    }

    private void loadReplies(boolean refresh) {
        HttpRequest request = HttpRequest.get("user/comment-list");
        // Assumes a signed-in user, because App.getUserInfo() is dereferenced without a null check.
        request.param("user_id", App.getUserInfo().id);
        // a refresh starts again at page 1, otherwise the next page is requested
        request.setPage(refresh ? 1 : this.pageIndex);
        request.asList(Reply.class).subscribe(new ReplyListCallback(this, refresh));
    }
}
