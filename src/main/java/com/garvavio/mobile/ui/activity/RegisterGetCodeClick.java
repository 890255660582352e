/*
 * Listener for the get-code view: ButterKnife's DebouncingOnClickListener drops rapid repeat taps
 * before doClick forwards the view to RegisterActivity.onViewClicked, which dispatches on its id.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterGetCodeClick extends DebouncingOnClickListener {
    final RegisterActivity_ViewBinding binding;
    final RegisterActivity target;

    RegisterGetCodeClick(RegisterActivity_ViewBinding binding, RegisterActivity registerActivity) {
        this.binding = binding;
        this.target = registerActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
