/*
 * Opens and closes the soft keyboard through the system InputMethodManager. The Activity overloads
 * find the focused view and pass it to the View overloads, which do the work.
 */
package com.melnozo.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

	/**
	 * Hides the keyboard of the view that holds the focus; does nothing when none does.
	 */
	public static void hideSoftInput(Activity activity) {
		View view = activity.getCurrentFocus();
		if (view != null) {
			hideSoftInput(view);
		}
	}

	public static void hideSoftInput(View view) {
		InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// The window token stands for the whole window, so any view in it can close the keyboard;
		// flags 0 asks for no special handling.
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * Shows the keyboard for the view that holds the focus; does nothing when none does.
	 */
	public static void showSoftInput(Activity activity) {
		View view = activity.getCurrentFocus();
		if (view != null) {
			showSoftInput(view);
		}
	}

	/**
	 * The view takes the focus first, since the keyboard only opens for a focused view.
	 */
	public static void showSoftInput(View view) {
		view.requestFocus();
		InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// SHOW_IMPLICIT marks the request as not made directly by the user, so the system may
		// decline it.
		imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
	}
}
