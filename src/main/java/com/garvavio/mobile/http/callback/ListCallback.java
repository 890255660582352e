/*
 * Unwraps a ListResponse and hands its list and total to onSuccess. Showing the loading view and
 * turning errors into onFailure come from ResponseCallback.
 */
package com.garvavio.mobile.http.callback;

import app.ui.LoadingView;

import com.garvavio.mobile.http.bean.ListResponse;

import java.util.List;

public abstract class ListCallback<T> extends ResponseCallback<ListResponse<T>> {

    public ListCallback() {
    }

    public ListCallback(LoadingView loadingView) {
        super(loadingView);
    }

    public abstract void onSuccess(List<T> data, int total);

    @Override
    public void onNext(ListResponse<T> response) {
        onSuccess(response.getData(), response.getTotal());
    }
}
