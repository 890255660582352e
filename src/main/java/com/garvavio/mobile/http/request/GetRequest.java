/*
 * Sends a GET with the parameters gathered by HttpRequest through ApiClient.get. The constructor
 * is package-private, so instances come from HttpRequest.get.
 */
package com.garvavio.mobile.http.request;

import com.garvavio.mobile.http.ApiClient;

import io.reactivex.Observable;

public class GetRequest extends HttpRequest {

    GetRequest(String url) {
        super(url);
    }

    @Override
    protected Observable<String> send() {
        return ApiClient.get(url, params);
    }
}
