package com.garvavio.mobile.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.ui.fragment.BaseFragment;

import com.melnozo.view.NoScrollViewPager;

public class DataFragment extends BaseFragment {

    /**
     * Assigned by DataFragment_ViewBinding, which also attaches click listeners to tv_left and
     * tv_right.
     */
    TextView tvLeft;
    TextView tvRight;
    NoScrollViewPager viewPager;
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initView(View parent, Bundle savedInstanceState) {
        throw new AbstractMethodError();
    }

    public void onViewClicked(View view) {
        throw null;
    }
}
