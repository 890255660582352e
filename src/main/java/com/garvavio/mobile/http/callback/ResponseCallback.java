/*
 * Base RxJava Observer for requests. The loading view is shown on subscribe and hidden on
 * completion or error, and every error becomes one onFailure call.
 */
package com.garvavio.mobile.http.callback;

import app.events.UserSession;
import app.ui.LoadingView;

import com.garvavio.mobile.http.RequestException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * What ObjectCallback and ListCallback share: the loading view around the request, and the
 * failure hook with the server's message and status (0 when the request did not reach it).
 */
abstract class ResponseCallback<R> implements Observer<R> {
    private LoadingView loadingView;

    ResponseCallback() {
    }

    ResponseCallback(LoadingView loadingView) {
        this.loadingView = loadingView;
    }

    public abstract void onFailure(String message, int code);

    @Override
    public void onSubscribe(Disposable d) {
        if (loadingView != null)
            loadingView.showLoading();
    }

    @Override
    public void onError(Throwable e) {
        // RxJava calls onComplete or onError, not both, so this call is what hides the loading
        // view on failure.
        onComplete();
        if (e instanceof RequestException) {
            int status = ((RequestException) e).getStatus();
            // 401: the server no longer knows the session
            if (status == 401)
                UserSession.getInstance().notifySessionExpired();
            // The session expiry is raised before onFailure runs.
            onFailure(e.getMessage(), status);
        } else {
            // Any error that is not a RequestException reports status 0.
            onFailure(e.getMessage(), 0);
        }
    }

    @Override
    public void onComplete() {
        if (loadingView != null)
            loadingView.hideLoading();
    }
}
