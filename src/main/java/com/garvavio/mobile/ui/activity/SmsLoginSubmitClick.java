/*
 * Click adapter for SmsLoginActivity. Debouncing keeps a quick double tap from calling
 * onViewClicked twice, which matters for a submit.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that forwards the tapped view to SmsLoginActivity.onViewClicked, which tells the
 * buttons apart.
 */
class SmsLoginSubmitClick extends DebouncingOnClickListener {

    final SmsLoginActivity_ViewBinding binding;
    final SmsLoginActivity activity;

    SmsLoginSubmitClick(SmsLoginActivity_ViewBinding binding, SmsLoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
    
}
