/*
 * Shows a one-button alert built with the androidx AlertDialog builder and forwards the press of
 * that button to a View.OnClickListener.
 */
package com.melnozo.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * The dialog shown when a page could not be loaded.
 */
public class DialogUtils {

	/**
	 * The button closes the dialog and then passes its view to listener, which may be null.
	 */
	public static void show(Activity activity, final View.OnClickListener listener) {
		new AlertDialog.Builder(activity)
				.setMessage("加载失败")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (listener != null) {
							// which is the positive button's id, so getButton returns that button.
							// The cast holds because the dialog comes from the androidx builder.
							listener.onClick(((AlertDialog) dialog).getButton(which));
						}
					}
				})
				.show();
	}
}
