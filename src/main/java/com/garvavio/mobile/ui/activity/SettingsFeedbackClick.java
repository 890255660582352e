/*
 * Butter Knife click adapter for SettingsActivity. It forwards accepted taps to onViewClicked,
 * like the other settings forwarders, and adds no logic of its own.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks from the bound view to the activity's onViewClicked, which tells the
 * views apart.
 */
class SettingsFeedbackClick extends DebouncingOnClickListener {
	final SettingsActivity_ViewBinding binding;
	final SettingsActivity activity;

	SettingsFeedbackClick(SettingsActivity_ViewBinding binding, SettingsActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View v) {
		activity.onViewClicked(v);
	}
}
