/*
 * A single-method callback, so it can be given as a lambda.
 */
package com.garvavio.mobile.utils;

import android.view.View;

/**
 * Told when an image has been loaded into its view.
 */
public interface ImageLoadingListener {

    void onLoadingComplete(String imageUri, View view);
}
