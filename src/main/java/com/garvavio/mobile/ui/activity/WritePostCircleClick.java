/*
 * Butter Knife click adapter for WritePostActivity. It holds the binding and activity and forwards
 * each accepted tap to onClick, the handler shared with the emoji and publish adapters.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced, so rapid repeat taps on the circle view reach onClick once.
 */
class WritePostCircleClick extends DebouncingOnClickListener {
    final WritePostActivity_ViewBinding binding;
    final WritePostActivity activity;

    WritePostCircleClick(WritePostActivity_ViewBinding writePostActivity_ViewBinding, WritePostActivity writePostActivity) {
        super();
        this.binding = writePostActivity_ViewBinding;
        this.activity = writePostActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
