package com.garvavio.mobile.ui.fragment;

import android.os.Bundle;
import android.view.View;

import app.ui.fragment.BaseFragment;

import com.melnozo.view.recyclerview.RecyclerList;

public class DataItemFragment extends BaseFragment implements b.l.a.m.b_2 {

    /**
     * Assigned by DataItemFragment_ViewBinding. It is null before binding and after unbind.
     */
    RecyclerList recyclerList;

    @Override
    protected int getLayoutId() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initView(View parent, Bundle savedInstanceState) {
        throw new AbstractMethodError();
    }
}
