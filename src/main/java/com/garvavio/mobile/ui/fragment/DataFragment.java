/*
 * Two-tab screen: a pager that cannot be swiped holds the data pages, and two text tabs choose the
 * page, with their selected state kept in step with the page shown.
 */
package com.garvavio.mobile.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.ui.fragment.BaseFragment;

import com.garvavio.mobile.NEW007.R;
import com.melnozo.view.NoScrollViewPager;

import pager.adapters.DataPagerAdapter;

public class DataFragment extends BaseFragment {

    TextView tvLeft;
    TextView tvRight;
    NoScrollViewPager viewPager;
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data;
    }

    @Override
    protected void initView(View parent, Bundle savedInstanceState) {
        // Page 0 is soccer (tv_left), page 1 basketball (tv_right).
        viewPager.setAdapter(new DataPagerAdapter(getChildFragmentManager()));
        // Marks the left tab as chosen to match the pager's first page, 0.
        tvLeft.setSelected(true);
    }

    @Override
    public void loadData() {
    }

    public void onViewClicked(View view) {
        // Any click not on tv_left counts as the right tab; for example, tv_right gives page 1 and
        // selects only tvRight.
        boolean left = view.getId() == R.id.tv_left;
        viewPager.setCurrentItem(left ? 0 : 1);
        tvLeft.setSelected(left);
        tvRight.setSelected(!left);
    }
}
