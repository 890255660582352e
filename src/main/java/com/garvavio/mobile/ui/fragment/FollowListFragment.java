/*
 * Shows a paged follow list. Pull-to-refresh and load-more both go through loadFollows, and
 * FollowListCallback applies each response to this fragment's follows, pageIndex and adapter. When
 * type is 0, a row click toggles following for that row's user through FollowToggleCallback. Both
 * requests are bound to the fragment's DESTROY event.
 */
package com.garvavio.mobile.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.list.adapter.FollowAdapter;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.bean.Follow;
import com.garvavio.mobile.bean.UserInfo;
import com.garvavio.mobile.http.request.HttpRequest;
import com.garvavio.mobile.ui.base.BaseListFragment;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 关注列表
 */
public class FollowListFragment extends BaseListFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        FollowAdapter.OnFollowClickListener {

    /**
     * type is stored in the arguments bundle and read back in initView instead of being passed to
     * a constructor.
     */
    public static Fragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        Fragment fragment = new FollowListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    int type;

    List<Follow> follows = new ArrayList<>();
    FollowAdapter adapter = new FollowAdapter(this);

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Relies on newInstance having set the arguments.
        type = getArguments().getInt("type");

        mImgEmpty.setImageResource(R.mipmap.img_empty_follow_men);
        mTvEmptyNotice.setText("");

        recyclerList.setOnRefreshListener(this);
        // The adapter already received this listener in its constructor; the field is assigned
        // again here.
        adapter.onFollowClickListener = this;
        recyclerList.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        // Loading starts through the list's refresh trigger, not by calling loadFollows directly.
        recyclerList.triggerRefresh();
    }

    @Override
    public void onRefresh() {

        loadFollows(true);
    }

    @Override
    public void onLoadMore() {

        loadFollows(false);
    }

    private void loadFollows(boolean refresh) {

        // A refresh always asks for page 1 whatever pageIndex holds. A load-more asks for
        // pageIndex, which the callback keeps one past the last page applied.
        HttpRequest.get("user/follow-list")
                .param("user_id", 0)
                .param("type", "user")
                .param("page", refresh ? 1 : pageIndex)
                .asList(Follow.class)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new FollowListCallback(this, refresh));
    }

    @Override
    public void onFollowClick(int position) {
        // Any type other than 0 makes row clicks do nothing.
        if (type == 0) {
            toggleFollow(position);
        }
    }

    private void toggleFollow(final int position) {
        // position must be a valid index into follows; on success the callback flips this captured
        // user object.
        final UserInfo user = follows.get(position).target;

        HttpRequest.post("user/follow")
                .param("user_id", user.id)
                .asObject(String.class)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new FollowToggleCallback(this, this, user, position));
    }
}
