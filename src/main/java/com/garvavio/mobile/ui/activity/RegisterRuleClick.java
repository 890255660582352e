/*
 * Click adapter holding RegisterActivity's view binding and the activity. Each accepted tap goes
 * straight to onViewClicked, which must work out for itself which view was tapped.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * DebouncingOnClickListener drops repeat taps that come in quick succession. Each accepted tap is
 * forwarded to onViewClicked.
 */
class RegisterRuleClick extends DebouncingOnClickListener {

    final RegisterActivity_ViewBinding binding;
    final RegisterActivity activity;

    RegisterRuleClick(RegisterActivity_ViewBinding binding, RegisterActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // RegisterRulesClick calls this same method, so any change to onViewClicked's branches
        // affects both adapters.
        activity.onViewClicked(view);
    }
}
