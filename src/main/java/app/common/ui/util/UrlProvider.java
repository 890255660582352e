/*
 * Requests the "app-config" entry for a key over HTTP and passes its URL to the caller's Action1
 * only when the entry is marked for display. The call returns nothing, so the request cannot be
 * cancelled or awaited.
 */
package app.common.ui.util;

import com.example.mylibrary.bean.SkipInfo;
import com.garvavio.mobile.http.callback.ObjectCallback;
import com.garvavio.mobile.http.request.HttpRequest;

import rx.functions.Action1;

/**
 * Looks a link up by key in the server's app config.
 */
public class UrlProvider {

    /**
     * The callback gets the URL only when the config says to show it ("ShowWeb" is "1"); otherwise,
     * and on failure, it is not called.
     */
    public static void request(String key, final Action1<String> callback) {
        HttpRequest.get("app-config").param("key", key).asObject(SkipInfo.class)
                .subscribe(new ObjectCallback<SkipInfo>() {
                    @Override
                    public void onSuccess(SkipInfo info) {
                        // The literal "1" is compared first, so a null ShowWeb fails the test
                        // instead of throwing.
                        if (info.isSuccess() && "1".equals(info.getAppConfig().getShowWeb())) {
                            callback.call(info.getAppConfig().getUrl());
                        }
                    }

                    // The message and code are dropped, so the caller cannot tell a failed request
                    // from a hidden link.
                    @Override
                    public void onFailure(String message, int code) {
                    }
                });
    }
}
