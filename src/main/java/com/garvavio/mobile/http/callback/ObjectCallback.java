package com.garvavio.mobile.http.callback;

import app.events.UserSession;
import app.ui.LoadingView;

import com.garvavio.mobile.http.RequestException;
import com.garvavio.mobile.http.bean.DataResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class ObjectCallback<T> implements Observer<DataResponse<T>> {
    private LoadingView loadingView;

    public ObjectCallback() {
    }

    public ObjectCallback(LoadingView loadingView) {
        this.loadingView = loadingView;
    }

    public abstract void onSuccess(T data);

    public abstract void onFailure(String message, int code);

    @Override
    public void onSubscribe(Disposable d) {
        if (loadingView != null)
            loadingView.showLoading();
    }

    @Override
    public void onNext(DataResponse<T> response) {
        onSuccess(response.getData());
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
