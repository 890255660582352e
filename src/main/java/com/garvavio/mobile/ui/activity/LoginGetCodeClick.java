/*
 * Holds LoginActivity's binding and the activity; each click that passes debouncing is handed to
 * onViewClicked with the view.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks from the bound view to the activity's onViewClicked, which tells the
 * views apart.
 */
class LoginGetCodeClick extends DebouncingOnClickListener {
	final LoginActivity_ViewBinding binding;
	final LoginActivity activity;

	LoginGetCodeClick(LoginActivity_ViewBinding binding, LoginActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View v) {
		activity.onViewClicked(v);
	}
}
