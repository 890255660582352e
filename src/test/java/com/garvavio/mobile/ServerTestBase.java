package com.garvavio.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.app.App;
import com.garvavio.mobile.bean.UserInfo;
import com.garvavio.mobile.http.ApiClient;
import com.garvavio.mobile.http.callback.ObjectCallback;
import com.garvavio.mobile.http.request.HttpRequest;
import com.garvavio.mobile.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import server.BackendServer;

/**
 * Starts the backend replacement once, points the app's server-address setting at it, and lets a
 * test run the main looper until a reply has come.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {

    protected static BackendServer server;

    @Before
    public void startServer() {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("app.server.url", server.baseUrl());
        }
        // The app's HTTP client keeps its session cookie for the whole run: end what a test left.
        server.endSessions();
        App.clearUserInfo();
    }

    /**
     * ButterKnife re-enables clicks in a post to the main looper: run it, so the next test's clicks count.
     * Requests a test left going (a screen's loads, a logout) finish here, not during the next test.
     */
    @After
    public void idleMainLooper() {
        waitUntil(() -> ApiClient.getInstance().getHttpClient().dispatcher().runningCallsCount() == 0);
    }

    /** Runs the main looper until the condition holds; requests are answered on other threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000; // a loaded machine may take seconds for a reply
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no reply in time");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the main screen and waits until the server's config has filled its five pages. */
    protected static MainActivity mainScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.view_page);
        waitUntil(() -> pager.getAdapter() != null);
        return main;
    }

    /** Logs the seeded account in through the app's own HTTP layer and session store. */
    protected static UserInfo loginSeedUser() {
        AtomicReference<UserInfo> user = new AtomicReference<>();
        HttpRequest.post("user/login").param("mobile", "13800000001").param("password", "abc123")
                .asObject(UserInfo.class).subscribe(new ObjectCallback<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo info) {
                        App.saveUserInfo(info, false);
                        user.set(info);
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        throw new AssertionError(message);
                    }
                });
        waitUntil(() -> user.get() != null);
        return user.get();
    }
}
