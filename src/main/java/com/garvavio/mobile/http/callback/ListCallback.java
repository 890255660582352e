package com.garvavio.mobile.http.callback;

import app.events.UserSession;
import app.ui.LoadingView;

import com.garvavio.mobile.http.RequestException;
import com.garvavio.mobile.http.bean.ListResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public abstract class ListCallback<T> implements Observer<ListResponse<T>> {
    private LoadingView loadingView;

    public ListCallback() {
    }

    public ListCallback(LoadingView loadingView) {
        this.loadingView = loadingView;
    }

    public abstract void onSuccess(List<T> data, int total);

    public abstract void onFailure(String message, int code);

    @Override
    public void onSubscribe(Disposable d) {
        if (loadingView != null)
            loadingView.showLoading();
    }

    @Override
    public void onNext(ListResponse<T> response) {
        onSuccess(response.getData(), response.getTotal());
    }

    @Override
    public void onError(Throwable e) {
        onComplete();
        if (e instanceof RequestException) {
            int status = ((RequestException) e).getStatus();
            // 401: the server no longer knows the session
            if (status == 401)
                UserSession.getInstance().notifySessionExpired();
            onFailure(e.getMessage(), status);
        } else {
            onFailure(e.getMessage(), 0);
        }
    }

    @Override
    public void onComplete() {
        if (loadingView != null)
            loadingView.hideLoading();
    }
}
