package com.garvavio.mobile.ui.fragment.index;

import android.content.Intent;
import android.view.View;

import com.garvavio.mobile.ui.base.BaseWebActivity;
import com.garvavio.mobile.utils.IntentKeys;

/**
 * Opens BaseWebActivity at shortcuts.top. Does nothing while shortcuts is still null.
 */
class TopClickListener implements View.OnClickListener {

	final NBAFragment fragment;

	TopClickListener(NBAFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Before the first category response there is no address to open yet.
		if (fragment.shortcuts == null) {
			return;
		}
		Intent intent = new Intent(fragment.getContext(), BaseWebActivity.class);
		intent.putExtra(IntentKeys.Web.URL, fragment.shortcuts.top);
		fragment.startActivity(intent);
	}
}
