/*
 * Starts activities for a result and sends each result to a callback, not to the Activity's
 * onActivityResult. The constructor finds, or adds without a view, a ResultFragment under the tag
 * "AvoidOnResult", and startForResult hands the intent and callback to it, so helpers made for one
 * Activity share one fragment.
 */
package com.melnozo.utils.result;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;

public class ActivityResultHelper {

	public interface OnResultCallback {
		void onResult(int resultCode, Intent data);
	}

	private ResultFragment fragment;

	public ActivityResultHelper(Activity activity) {
		fragment = getOrCreateFragment(activity);
	}

	private ResultFragment findResultFragment(Activity activity) {
		return (ResultFragment) activity.getFragmentManager().findFragmentByTag("AvoidOnResult");
	}

	private ResultFragment getOrCreateFragment(Activity activity) {
		ResultFragment fragment = findResultFragment(activity);
		if (fragment == null) {
			fragment = new ResultFragment();
			FragmentManager fm = activity.getFragmentManager();
			// commitAllowingStateLoss lets the add go through even after the Activity has saved
			// its state.
			fm.beginTransaction().add(fragment, "AvoidOnResult").commitAllowingStateLoss();
			// 立即执行提交，使fragment马上添加到Activity
			fm.executePendingTransactions();
		}
		return fragment;
	}

	public void startForResult(Intent intent, OnResultCallback callback) {
		fragment.startForResult(intent, callback);
	}
}
