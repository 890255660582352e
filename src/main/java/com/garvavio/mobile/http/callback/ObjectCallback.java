/*
 * Unwraps a DataResponse and hands its data to onSuccess. Loading and failure handling come from
 * ResponseCallback.
 */
package com.garvavio.mobile.http.callback;

import app.ui.LoadingView;

import com.garvavio.mobile.http.bean.DataResponse;

public abstract class ObjectCallback<T> extends ResponseCallback<DataResponse<T>> {

    public ObjectCallback() {
    }

    public ObjectCallback(LoadingView loadingView) {
        super(loadingView);
    }

    public abstract void onSuccess(T data);

    @Override
    public void onNext(DataResponse<T> response) {
        onSuccess(response.getData());
    }
}
