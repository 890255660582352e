/*
 * Paged user search screen with follow buttons. The title bar holds a search field; its search
 * action, like pull-to-refresh, resets page to 1 and reloads, while load-more advances page. Both
 * send the current text as keyword to circle/user-search, and MoreFollowMenCallback handles the
 * list that comes back. Tapping follow sends user/follow for that row, or opens login when no user
 * is signed in. In select mode, set from the isSeletedMode extra, tapping a row pushes that user
 * onto a bus and closes the screen; otherwise the tap opens that user's profile.
 */
package com.garvavio.mobile.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.events.SessionUserInfoBus;
import app.feed.adapter.FollowAdapter;
import app.ui.base.BaseTitleActivity;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.app.App;
import com.garvavio.mobile.bean.UserInfo;
import com.garvavio.mobile.http.request.GetRequest;
import com.garvavio.mobile.http.request.HttpRequest;
import com.garvavio.mobile.http.request.PostRequestBuilder;
import com.melnozo.view.recyclerview.MyRecyclerView;
import com.melnozo.view.recyclerview.RecyclerList;
import com.melnozo.widget.CustomTitlebar;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;

public class MoreFollowMenAty extends BaseTitleActivity
    implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, MyRecyclerView.OnLoadMoreListener, FollowAdapter.FollowListener
{

    FollowAdapter adapter;
    public ImageView mImgEmpty;
    public LinearLayout mLinearEmpty;
    RecyclerList mRvMoreFollowMen;
    public TextView mTvEmptyNotice;
    private EditText searchEdit;
    /**
     * One-based page number sent with each search; refresh resets it and load-more advances it
     * before the request.
     */
    int page;
    private boolean selectMode;
    /**
     * Indexed by the positions the adapter reports to onFollowClick and onItemClick.
     */
    ArrayList<UserInfo> userList;

    public MoreFollowMenAty()
    {
        page = 1;
        userList = new ArrayList<>();
        selectMode = false;
    }

    private void followUser(int position)
    {
        UserInfo userinfo = userList.get(position);
        PostRequestBuilder postrequestbuilder = HttpRequest.post("user/follow");
        postrequestbuilder.param("user_id", userinfo.id);
        // The subscription is bound to DESTROY, so a response that arrives after the screen is
        // destroyed is not delivered.
        postrequestbuilder.asObject(String.class).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new FollowToggleCallback(this, this, userinfo, position));
    }

    private void loadUsers(boolean refresh)
    {
        // The keyword comes from the title search field, so searchEdit must already be set by
        // initTitleBar when a load runs.
        String s = searchEdit.getText().toString();
        GetRequest getrequest = HttpRequest.get("circle/user-search");
        getrequest.param("page", page);
        getrequest.param("keyword", s);
        getrequest.asList(UserInfo.class).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new MoreFollowMenCallback(this, this));
    }

    @Override
    public void initData(Bundle bundle)
    {
        selectMode = getIntent().getBooleanExtra("isSeletedMode", false);
        mImgEmpty.setImageResource(R.mipmap.icon_none_data);
        mTvEmptyNotice.setText("");
        mRvMoreFollowMen.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        mRvMoreFollowMen.setOnRefreshListener(this);
        mRvMoreFollowMen.setOnLoadMoreListener(this);
        mRvMoreFollowMen.setHasMore(false);
        adapter = new FollowAdapter(this, userList);
        adapter.listener = this;
        mRvMoreFollowMen.setAdapter(adapter);
        mRvMoreFollowMen.triggerRefresh();
    }

    @Override
    public void initTitleBar(CustomTitlebar customtitlebar)
    {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_title_edit, null);
        customtitlebar.addLeftView(view);
        view.findViewById(R.id.img_search).setOnClickListener(this);
        searchEdit = view.findViewById(R.id.edt_search);
        searchEdit.setHint("搜索用户");
        // Only the IME search action is consumed and restarts from page 1; other actions return
        // false, so default handling still runs.
        searchEdit.setOnEditorActionListener((textView, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onRefresh();
                return true;
            }
            return false;
        });
    }

    @Override
    public void onClick(View view)
    {
        view.getId();
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
    }

    @Override
    public void onFollowClick(int i)
    {
        // A null current user means no session, so login opens instead and no request is sent.
        if (App.getUserInfo() == null)
        {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        } else
        {
            followUser(i);
            return;
        }
    }

    @Override
    public void onItemClick(int i)
    {
        if (selectMode)
        {
            SessionUserInfoBus.getInstance().push(userList.get(i));
            finish();
            return;
        } else
        {
            OtherPeopleActivity.start(this, userList.get(i).id);
            return;
        }
    }

    @Override
    public void onLoadMore()
    {
        // For example, after a refresh page is 1, so the first load-more asks for page 2.
        page = 1 + page;
        loadUsers(false);
    }

    @Override
    public void onRefresh()
    {
        page = 1;
        loadUsers(true);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.aty_more_follow_men;
    }
}
