/*
 * Keeps NickNameActivity's binding and the activity, and passes each click that gets through
 * debouncing to the activity's onViewClicked with the clicked view.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks to the activity. Repeat clicks are dropped until the main thread
 * re-enables the listener.
 */
class NickNameSaveClick extends DebouncingOnClickListener
{

    final NickNameActivity_ViewBinding binding;
    final NickNameActivity activity;

    NickNameSaveClick(NickNameActivity_ViewBinding nickname_viewbinding, NickNameActivity nicknameactivity)
    {
        super();
        binding = nickname_viewbinding;
        activity = nicknameactivity;
    }

    @Override
    public void doClick(View view)
    {
        activity.onViewClicked(view);
    }
}
