/*
 * Debounced click listener that keeps NickNameActivity's binding and the activity, and hands the
 * clicked view to the activity's onViewClicked, which decides what the tap does.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for the nickname page.
 */
class NickNameAvatarClick extends DebouncingOnClickListener {

    final NickNameActivity_ViewBinding binding;
    final NickNameActivity activity;

    NickNameAvatarClick(NickNameActivity_ViewBinding viewBinding, NickNameActivity nickNameActivity) {
        this.binding = viewBinding;
        this.activity = nickNameActivity;
    }

    @Override
    public void doClick(View view) {
        // Repeated clicks in quick succession are dropped by the debouncing base class before
        // reaching onViewClicked.
        activity.onViewClicked(view);
    }
}
