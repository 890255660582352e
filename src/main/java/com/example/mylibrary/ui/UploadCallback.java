package com.example.mylibrary.ui;

import android.widget.Toast;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class UploadCallback implements Callback {

    final LxwmActivity activity;

    UploadCallback(LxwmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read on the callback thread. An OkHttp body can be read only once.
        final String string = response.body().string();
        // callbacks arrive on a background thread; toasts need the main thread
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, "提交成功" + string, Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onFailure(Call call, IOException e) {

    }
}
