/*
 * Toasts must be created on the main thread. Comparing loopers tells whether the caller is already
 * there; if not, the same call is posted to the main looper.
 */
package com.melnozo.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toasts on the application context. A call from another thread is passed to the main
 * thread.
 */
public class ToastUtils {

	public static void show(final String text) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			Toast.makeText(ScreenUtils.getContext(), text, Toast.LENGTH_SHORT).show();
		} else {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(ScreenUtils.getContext(), text, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
}
