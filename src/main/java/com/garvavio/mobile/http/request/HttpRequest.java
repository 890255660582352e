/*
 * Fluent request builder. The get and post factories pick the subclass, param and setPage gather
 * parameters, and asObject or asList call the subclass's send. The raw response string then goes
 * through ResponseParser, the work runs on the io scheduler and results are delivered on the
 * Android main thread.
 */
package com.garvavio.mobile.http.request;

import com.garvavio.mobile.http.ResponseParser;
import com.garvavio.mobile.http.bean.DataResponse;
import com.garvavio.mobile.http.bean.ListResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class HttpRequest {
    protected final String url;
    /**
     * Keeps the order of insertion. Putting the same name twice overwrites the value but keeps the
     * name's first position.
     */
    protected final Map<String, Object> params = new LinkedHashMap<>();

    HttpRequest(String url) {
        this.url = url;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequestBuilder post(String url) {
        return new PostRequestBuilder(url);
    }

    /**
     * Returns the base type, so chaining after param on a GetRequest loses the subtype;
     * PostRequestBuilder overrides it to keep its own.
     */
    public HttpRequest param(String name, Object value) {
        params.put(name, value);
        return this;
    }

    public HttpRequest setPage(int page) {
        return param("page", page);
    }

    protected abstract Observable<String> send();

    /**
     * send() is called here, at build time, so every param call has to come before asObject or
     * asList.
     */
    public <T> Observable<DataResponse<T>> asObject(Class<T> tClass) {
        return ResponseParser.parseBean(send(), tClass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public <T> Observable<ListResponse<T>> asList(Class<T> tClass) {
        return ResponseParser.parseList(send(), tClass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
