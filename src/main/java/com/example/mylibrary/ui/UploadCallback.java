package com.example.mylibrary.ui;

import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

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
        final String body = response.body().string();
        // An error status, of the reply or of its {"status":..,"message":..} envelope, is a failure.
        boolean taken = response.isSuccessful();
        String message = "提交失败";
        try {
            JSONObject json = new JSONObject(body);
            taken = taken && json.optInt("status", 200) == 200;
            message = json.optString("message", message);
        } catch (JSONException e) {
            // not an envelope: the HTTP status decides
        }
        final boolean success = taken;
        final String reason = message;
        // callbacks arrive on a background thread; toasts need the main thread
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    activity.onSubmitted();
                    Toast.makeText(activity, "提交成功" + body, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, reason, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public void onFailure(Call call, IOException e) {
        // The input was kept: the user is told and can send it again.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, "提交失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
