/*
 * Builds POST requests. With only plain values it sends the parameter map through ApiClient.post.
 * If any value is a File, every parameter becomes a multipart form part in map order, and the
 * parts go through ApiClient.upload.
 */
package com.garvavio.mobile.http.request;

import com.garvavio.mobile.http.ApiClient;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostRequestBuilder extends HttpRequest {

    PostRequestBuilder(String url) {
        super(url);
    }

    /**
     * Covariant override so that chained param calls keep returning PostRequestBuilder.
     */
    @Override
    public PostRequestBuilder param(String name, Object value) {
        super.param(name, value);
        return this;
    }

    // a File value turns the request into a multipart upload
    @Override
    protected Observable<String> send() {
        if (params.values().stream().noneMatch(v -> v instanceof File))
            return ApiClient.post(url, params);
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() instanceof File) {
                File file = (File) entry.getValue();
                // The file part is named by the map key, carries the file's own name and has a
                // generic octet-stream type. Example: {id: "5", avatar: a.png} gives part "id" =
                // "5" and part "avatar" with the file a.png.
                parts.add(MultipartBody.Part.createFormData(entry.getKey(), file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file)));
            } else {
                // Non-file values are turned into text with String.valueOf, so a null value is
                // sent as the text "null".
                parts.add(MultipartBody.Part.createFormData(entry.getKey(), String.valueOf(entry.getValue())));
            }
        }
        return ApiClient.upload(url, parts);
    }
}
