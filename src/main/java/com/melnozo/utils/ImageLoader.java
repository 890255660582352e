/*
 * Thin wrappers over Glide's load chain. Glide.with ties each request to the given context's
 * lifecycle, and the image arrives asynchronously after the call returns.
 */
package com.melnozo.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads images from a url into an ImageView with Glide.
 */
public class ImageLoader {

	public static void load(Context context, String url, ImageView imageView) {
		Glide.with(context).load(url).into(imageView);
	}

	/**
	 * placeholder shows while loading, error when the load fails or the url is empty.
	 */
	public static void load(Context context, String url, ImageView imageView, int placeholder, int error) {
		Glide.with(context).load(url).placeholder(placeholder).error(error).into(imageView);
	}
}
