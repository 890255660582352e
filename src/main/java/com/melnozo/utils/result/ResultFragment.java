/*
 * Launches intents from a fragment and keeps their callbacks keyed by request code, so results
 * arrive here. Each callback is removed when its result comes in, so it runs once; a result with
 * an unknown code is passed over.
 */
package com.melnozo.utils.result;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class ResultFragment extends Fragment {

	private Map<Integer, ActivityResultHelper.OnResultCallback> callbacks = new HashMap<>();

	public void startForResult(Intent intent, ActivityResultHelper.OnResultCallback callback) {
		// onActivityResult finds the callback again by this code.
		int requestCode = callback.hashCode();
		callbacks.put(requestCode, callback);
		startActivityForResult(intent, requestCode);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 回调
		ActivityResultHelper.OnResultCallback callback = callbacks.remove(requestCode);
		if (callback != null) {
			callback.onResult(resultCode, data);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置不会销毁
		setRetainInstance(true);
	}
}
