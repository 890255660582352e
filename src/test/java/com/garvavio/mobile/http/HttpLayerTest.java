/*
 * Exercises the HTTP layer against the test server through HttpRequest builders that feed an
 * ObjectCallback. `Result` stores whatever the callback receives, either the data or a "status
 * message" string, and `await` polls until that slot is filled. The tests cover the envelope's
 * success and failure paths and the session-expiry signal on a 401. They also check that the login
 * cookie is sent back, that a list body without a status field is parsed, and that App's stored
 * user is saved and cleared. Stored state lives in SpUtil and App and is observed through
 * UserSession and RxBus.
 */
package com.garvavio.mobile.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garvavio.mobile.ServerTestBase;
import com.garvavio.mobile.app.App;
import com.garvavio.mobile.bean.DataUrlBean;
import com.garvavio.mobile.bean.LoginOut;
import com.garvavio.mobile.bean.UserInfo;
import com.garvavio.mobile.http.bean.ListResponse;
import com.garvavio.mobile.http.callback.ObjectCallback;
import com.garvavio.mobile.http.request.HttpRequest;
import com.melnozo.utils.RxBus;
import com.melnozo.utils.SpUtil;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.events.UserSession;
import io.reactivex.Observable;

public class HttpLayerTest extends ServerTestBase {

    /** Collects what an ObjectCallback is handed: the data, or the failure's message and status. */
    static class Result<T> extends ObjectCallback<T> {
        /**
         * A single slot shared by both callbacks; the first non-null value set ends `await`.
         */
        final AtomicReference<Object> value = new AtomicReference<>();

        @Override
        public void onSuccess(T data) {
            value.set(data);
        }

        @Override
        public void onFailure(String message, int code) {
            // A failure is folded into one string. For example, code 401 with message "请先登录" gives
            // "401 请先登录", which the logout check compares against.
            value.set(code + " " + message);
        }

        Object await() {
            // await returns only after onSuccess has set non-null data or onFailure has set its
            // string.
            waitUntil(() -> value.get() != null);
            return value.get();
        }
    }

    @Test
    public void envelopeGivesDataOnSuccessAndMessageWithStatusOnRefusal() {
        Result<DataUrlBean> config = new Result<>();
        HttpRequest.get("config").asObject(DataUrlBean.class).subscribe(config);
        // The config reply carries URLs built on the server's own base URL, so the prefix shows
        // the data came from this server.
        assertTrue(((DataUrlBean) config.await()).data_index_url.startsWith(server.baseUrl()));

        Result<UserInfo> badLogin = new Result<>();
        HttpRequest.post("user/login").param("mobile", "13800000001").param("password", "wrong1")
                .asObject(UserInfo.class).subscribe(badLogin);
        // A wrong password yields status 400, so only the prefix of the folded string is checked.
        assertTrue(((String) badLogin.await()).startsWith("400 "));

        List<Boolean> expired = new ArrayList<>();
        // The subscription must exist before the logout request, so that the 401 it causes is
        // recorded as exactly one session-state event.
        UserSession.getInstance().observeSessionState().subscribe(expired::add);
        Result<String> logout = new Result<>();
        HttpRequest.post("user/logout").asObject(String.class).subscribe(logout);
        assertEquals("401 请先登录", logout.await());
        assertEquals(1, expired.size());
    }

    @Test
    public void sessionCookieIsSentBack() {
        // loginSeedUser logs in first; the user/info call below only succeeds if the session
        // cookie from that login is sent back.
        UserInfo user = loginSeedUser();
        Result<UserInfo> info = new Result<>();
        HttpRequest.get("user/info").asObject(UserInfo.class).subscribe(info);
        assertEquals(user.id, ((UserInfo) info.await()).id);
    }

    @Test
    public void listWithoutStatusTakesTotalAndRows() {
        // The body has only total and rows, with no status field. parseList still takes total as 7
        // and rows as the data list.
        ListResponse<UserInfo> list = ResponseParser.parseList(
                Observable.just("{\"total\":7,\"rows\":[{\"id\":\"1\",\"nickname\":\"A\"}]}"), UserInfo.class).blockingFirst();
        assertEquals(7, list.getTotal());
        assertEquals("A", list.getData().get(0).nickname);
    }

    @Test
    public void sessionStoreKeepsOnlyARememberedUserAcrossReads() {
        UserInfo user = new UserInfo();
        user.id = "9";
        App.saveUserInfo(user, false);
        assertTrue(App.isLoggedIn());
        // The default is true, so reading false proves the flag was actually written as false
        // rather than left missing.
        assertFalse(SpUtil.getBoolean("remember_token", true));

        App.saveUserInfo(user, true);
        // Here the default is false, so reading true proves saveUserInfo with remember set to true
        // stored the flag.
        assertTrue(SpUtil.getBoolean("remember_token", false));
        assertEquals("9", App.getUserInfo().id);

        List<Object> events = new ArrayList<>();
        // Subscribing before logout captures the LoginOut event that logout posts on the bus.
        RxBus.getDefault().toObservable(LoginOut.class).subscribe(events::add);
        App.logout();
        assertTrue(App.isNotLoggedIn());
        assertNull(App.getUserInfo());
        // Exactly one LoginOut event means logout posted once.
        assertEquals(1, events.size());
    }
}
