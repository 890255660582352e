/*
 * Window helpers for colors and the status bar. Both setters clear translucent status and ask the
 * window to draw the system bar background, which setStatusBarColor needs in order to take effect.
 */
package com.melnozo.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar helpers.
 */
public class UiUtils {

	/**
	 * The color with its alpha channel replaced, alpha from 0 to 255. E.g. 0xFF3F51B5 with 128
	 * gives 0x803F51B5.
	 */
	public static int colorWithAlpha(int color, int alpha) {
		// alpha is not masked, so a value outside 0 to 255 does not fit the top byte and the
		// result is wrong.
		return (alpha << 24) | (color & 0x00FFFFFF);
	}

	public static int getStatusBarHeight(Context context) {
		// Looks up the platform's own status_bar_height dimension by name at run time.
		int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return context.getResources().getDimensionPixelSize(resId);
	}

	public static void setStatusBarColor(Activity activity, int color) {
		Window window = activity.getWindow();
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(color);
	}

	/**
	 * Content is laid out under the status bar, which becomes see-through.
	 */
	public static void setTransparentStatusBar(Activity activity) {
		Window window = activity.getWindow();
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		// LAYOUT_STABLE keeps the insets reported to the layout the same whether the system bars
		// are shown or hidden.
		window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		window.setStatusBarColor(Color.TRANSPARENT);
	}
}
