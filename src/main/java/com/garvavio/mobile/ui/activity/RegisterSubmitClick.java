/*
 * Listener for the register button: DebouncingOnClickListener ignores quick repeat taps, and
 * doClick hands the view to RegisterActivity.onViewClicked, which routes it by id to
 * submitRegister.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterSubmitClick extends DebouncingOnClickListener {
    final RegisterActivity_ViewBinding binding;
    final RegisterActivity target;

    RegisterSubmitClick(RegisterActivity_ViewBinding binding, RegisterActivity registerActivity) {
        this.binding = binding;
        this.target = registerActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
