/*
 * Keeps one static Context and derives display size, dp conversion, resource colors and trimmed
 * EditText text from it. init must run before any of these methods, or they fail on the null
 * context.
 */
package com.melnozo.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

/**
 * Holds the application context set by init, and the size, text and color helpers built on it.
 */
public class ScreenUtils {

	/**
	 * Also read by SpUtil and ToastUtils through getContext.
	 */
	private static Context context;

	private static int mainThreadId;

	public static void init(Context context) {
		ScreenUtils.context = context;
	}

	public static Context getContext() {
		return context;
	}

	public static void setMainThreadId(int mainThreadId) {
		ScreenUtils.mainThreadId = mainThreadId;
	}

	public static int getScreenWidth() {
		// Read from the display metrics on every call, not cached.
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * Rounded to the nearest pixel, e.g. 10 dp at density 1.5 gives 15.
	 */
	public static int dpToPx(float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int getColor(int colorRes) {
		return ContextCompat.getColor(context, colorRes);
	}

	/**
	 * The field's text without leading and trailing blanks.
	 */
	public static String getText(EditText editText) {
		// hasText builds on this trim, so a field holding only blanks counts as empty.
		return editText.getText().toString().trim();
	}

	/**
	 * True when the field holds something other than blanks.
	 */
	public static boolean hasText(EditText editText) {
		return !TextUtils.isEmpty(getText(editText));
	}
}
