/*
 * Schedule screen: initView adds a tab listener, and loadData asks for the schedule index and
 * passes the reply to GameIndexCallback, which receives this fragment in both of its arguments.
 */
package com.garvavio.mobile.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import pager.adapters.NavigationPagerAdapter;
import app.ui.fragment.BaseFragment;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.bean.GameIndex;
import com.garvavio.mobile.http.request.HttpRequest;
import com.google.android.material.tabs.TabLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;

public class GameFragment extends BaseFragment {

    TabLayout tabLayout;
    ViewPager viewPager;
    /**
     * Never assigned here, and the binder fills only tabLayout and viewPager.
     */
    NavigationPagerAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game;
    }

    @Override
    protected void initView(View parent, Bundle savedInstanceState) {
        // Added on each initView call, so every newly created TabLayout gets its own listener.
        tabLayout.addOnTabSelectedListener(new GameTabListener(this));
    }

    @Override
    public void loadData() {
        // The request lives until the fragment is destroyed; a reply that comes while the view is
        // away fills the kept views.
        HttpRequest.get("schedule/index").asObject(GameIndex.class)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new GameIndexCallback(this, this));
    }

}
