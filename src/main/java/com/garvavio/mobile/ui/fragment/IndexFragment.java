/*
 * Home screen: initView adds a tab listener, and loadData asks the index endpoint for an Indexs
 * object and passes the reply to IndexsCallback, which receives this fragment in both of its
 * arguments.
 */
package com.garvavio.mobile.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import pager.adapters.IndexPagerAdapter;
import app.ui.fragment.BaseFragment;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.bean.Indexs;
import com.garvavio.mobile.http.request.HttpRequest;
import com.google.android.material.tabs.TabLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;

public class IndexFragment extends BaseFragment {

    TabLayout tabLayout;
    ViewPager viewPager;
    /**
     * Never assigned here, and the binder fills only tabLayout and viewPager.
     */
    IndexPagerAdapter pagerAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    protected void initView(View parent, Bundle savedInstanceState) {
        // Runs on each view creation, so a newly inflated TabLayout gets a new listener.
        tabLayout.addOnTabSelectedListener(new IndexTabListener(this));
    }

    @Override
    public void loadData() {
        // The request lives until the fragment is destroyed; a reply that comes while the view is
        // away fills the kept views.
        HttpRequest.get("index").asObject(Indexs.class)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new IndexsCallback(this, this));
    }

}
