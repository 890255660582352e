/*
 * Sets a view's background from a drawable resource, or removes it by setting null.
 */
package com.melnozo.utils;

import android.view.View;

public class ViewUtils {

	public static void setBackground(View view, int drawableRes) {
		view.setBackgroundResource(drawableRes);
	}

	public static void clearBackground(View view) {
		view.setBackground(null);
	}
}
