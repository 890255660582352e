/*
 * Fragment shell whose recyclerList field is filled by TopFragment_ViewBinding. Any BaseFragment
 * call to the overridden hooks below fails at runtime.
 */
package com.garvavio.mobile.ui.fragment;

import android.os.Bundle;
import android.view.View;

import app.ui.fragment.BaseFragment;

import com.melnozo.view.recyclerview.RecyclerList;

/**
 * Every override throws AbstractMethodError, so only the recyclerList binding is functional.
 */
public class TopFragment extends BaseFragment {

    RecyclerList recyclerList;

    @Override
    protected int getLayoutId() {
        // AbstractMethodError is an Error, so catch (Exception) blocks do not stop it.
        throw new AbstractMethodError();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        throw new AbstractMethodError();
    }

    @Override
    public void loadData() {
        throw new AbstractMethodError();
    }
}
