/*
 * Holds LoginActivity's binding and the activity. The binding is only stored; doClick uses the
 * activity alone and hands over the tapped view as is.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that forwards the tapped view to LoginActivity.onViewClicked, which tells the
 * buttons apart.
 */
class LoginRegisterClick extends DebouncingOnClickListener {

    final LoginActivity_ViewBinding binding;
    final LoginActivity activity;

    LoginRegisterClick(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
    
}
