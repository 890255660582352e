/*
 * A base for Robolectric tests that drive the app against a local BackendServer. Each test starts
 * logged out with no server session. Screens and requests run through the app's own code, and the
 * test then blocks in waitUntil, which drains the main looper and polls until a condition holds or
 * 30 seconds pass. The server, the account counter and the app's HTTP client are shared across
 * tests, so teardown waits until the client has no running call before the next test begins.
 * Helpers that need a reply, such as call, login and clickForToast, all end in waitUntil.
 */
package com.garvavio.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.resources2.ViewIds;
import app.ui.recycler.HeaderFooterAdapter;

import com.alibaba.fastjson.JSONObject;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.app.App;
import com.garvavio.mobile.bean.UserInfo;
import com.garvavio.mobile.http.ApiClient;
import com.garvavio.mobile.http.callback.ObjectCallback;
import com.garvavio.mobile.http.request.HttpRequest;
import com.garvavio.mobile.ui.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.melnozo.view.recyclerview.MyRecyclerView;
import com.melnozo.view.recyclerview.RecyclerList;

import org.junit.After;
import org.junit.Before;
import org.junit.Assert;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Optional;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.function.Supplier;

import okhttp3.Dispatcher;

import server.BackendServer;

/**
 * Starts the backend replacement once, points the app's server-address setting at it, and lets a
 * test run the main looper until a reply has come; with the helpers the tests share (screens, rows,
 * texts, toasts, accounts).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {

    protected static BackendServer server;

    /**
     * Read only through freshMobile; being static, the count never hands out a number twice within
     * this class loader.
     */
    private static final AtomicInteger ACCOUNTS = new AtomicInteger();

    @Before
    public void startServer() {
        if (server == null) {
            server = BackendServer.start(0);
        }
        // Each Robolectric sandbox (e.g. one with native graphics) has its own server: point the setting at this one.
        System.setProperty("app.server.url", server.baseUrl());
        // The app's HTTP client keeps its session cookie for the whole run: end what a test left.
        server.endSessions();
        // Also clears the app's stored user, so the app and the server agree that nobody is logged
        // in.
        App.clearUserInfo();
    }

    /**
     * ButterKnife re-enables clicks in a post to the main looper: run it, so the next test's clicks count.
     * Requests a test left going (a screen's loads, a logout) finish here, not during the next test.
     */
    @After
    public void idleMainLooper() {
        // If a call is still running after 30 seconds, this throws and the test fails in teardown.
        waitUntil(() -> ApiClient.getInstance().getHttpClient().dispatcher().runningCallsCount() == 0);
    }

    /** Runs the main looper until the condition holds; requests are answered on other threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000; // a loaded machine may take seconds for a reply
        while (true) {
            // The looper runs before each check, so callbacks posted by other threads are
            // delivered before the condition is read, even when it already holds.
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked after the condition, so a condition met on the last pass still succeeds.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no reply in time");
            }
            try {
                // A short pause between passes gives the answering threads time to reply.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs what the main looper holds (e.g. the re-enabling of debounced clicks). */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the main screen and waits until the server's config has filled its five pages. */
    protected static ActivityController<MainActivity> mainScreen() {
        // setup() takes the activity through create, start and resume. The wait below then holds
        // until the pager has been given its adapter.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ViewPager pager = main.get().findViewById(R.id.view_page);
        waitUntil(() -> pager.getAdapter() != null);
        return main;
    }

    /** Taps a bottom button of the main screen and returns the page it shows, once resumed. */
    protected static <T extends Fragment> T openMainTab(MainActivity main, int button, Class<T> page) {
        main.findViewById(button).performClick();
        // Only a resumed instance of page counts, so a fragment of that class that exists but is
        // not in front does not end the wait.
        Supplier<Optional<Fragment>> shown = () -> main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> page.isInstance(f) && f.isResumed()).findFirst();
        waitUntil(() -> shown.get().isPresent());
        // Queried again after the wait; findFirst takes the first resumed match in fragment
        // manager order.
        return page.cast(shown.get().get());
    }

    /** Selects the tab with this title in the page's tab bar (once the server's tabs are there) and returns the page shown. */
    protected static Fragment selectTab(Fragment parent, String title) {
        ViewPager pager = parent.getView().findViewById(R.id.view_pager);
        // Waits for the adapter because the tabs come from the server's reply.
        waitUntil(() -> pager.getAdapter() != null);
        TabLayout tabs = parent.getView().findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Selects every tab whose text equals title. When none does, nothing changes and the
            // page already in front is returned.
            if (title.equals(tabs.getTabAt(i).getText().toString())) tabs.getTabAt(i).select();
        }
        // Runs the looper so the pager switches and the new child is resumed before it is looked
        // up.
        idle();
        // get() throws when no child fragment is both resumed and holding a view.
        return parent.getChildFragmentManager().getFragments().stream().filter(f -> f.isResumed() && f.getView() != null).findFirst().get();
    }

    /** The screen the activity started next, checked to be of the given class. */
    protected static Intent nextStarted(Activity from, Class<?> screen) {
        // Robolectric removes the intent from its queue, so repeated calls walk through the
        // started screens in order. When nothing was started the intent is null and the next line
        // throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        Assert.assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Lays the list (a RecyclerView or a RecyclerList) out tall enough to hold every row, so rows can be read and tapped. */
    protected static RecyclerView laidOut(View list) {
        // Any view that is neither a RecyclerList nor a RecyclerView fails the cast.
        RecyclerView rv = list instanceof RecyclerList ? ((RecyclerList) list).getRecyclerView() : (RecyclerView) list;
        // Measured exactly at 1080 x 20000 px; rows lying past 20000 px are not laid out and so
        // have no holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    /** The row at an adapter position of the laid-out list; null when there is none. */
    protected static View row(View list, int position) {
        // Lays the list out again on every call, so the rows reflect the adapter's current data.
        RecyclerView.ViewHolder holder = laidOut(list).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The data rows of a list with header and footer. */
    protected static int dataRows(RecyclerView list) {
        // The cast assumes a HeaderFooterAdapter; the count leaves out the header and footer.
        return ((HeaderFooterAdapter<?>) list.getAdapter()).getDataCount();
    }

    /** A load-more whose request fails as on a lost network: the server is held until the app's call is cut. */
    protected static void failLoadMore(RecyclerView list) {
        // Counts as handled once the footer no longer shows the loading text. The list must be a
        // MyRecyclerView for the loadMore reference.
        failRequest(((MyRecyclerView) list)::loadMore, () -> !"正在加载...".equals(footer(list)));
    }

    /** Starts a request that fails as on a lost network, then waits until the app has handled the failure. */
    protected static void failRequest(Runnable start, BooleanSupplier handled) {
        Dispatcher calls = ApiClient.getInstance().getHttpClient().dispatcher();
        // Waits for earlier calls to end, so cancelAll below cuts only the request started here.
        waitUntil(() -> calls.runningCallsCount() == 0);
        // Holds the server object's monitor from start to handled, so code that locks on the same
        // object cannot answer the request before it is cut.
        synchronized (server) {
            start.run();
            // The cancel waits until the call is running; cancelling any earlier would find
            // nothing to cut.
            waitUntil(() -> calls.runningCallsCount() > 0);
            calls.cancelAll();
            waitUntil(handled);
        }
    }

    /** The load-more footer's text. */
    protected static String footer(View list) {
        // Laid out first so that the footer row exists to be read.
        return text(laidOut(list), ViewIds.mTvFootMore);
    }

    protected static String text(View root, int id) {
        // Throws a cast error when the id belongs to a view that is not a TextView, and a
        // NullPointerException when the id is absent.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        // Searches the whole decor view, so views outside the content view are found too.
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The first view under root of this type that passes the test. */
    protected static <T extends View> T find(View root, Class<T> type, Predicate<T> test) {
        // Depth-first with the root first, then children in index order, so a deep match in an
        // earlier child wins over a later sibling.
        if (type.isInstance(root) && test.test(type.cast(root))) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type, test);
            if (found != null) return found;
        }
        // Null when nothing in the tree matches.
        return null;
    }

    /** Clicks the view and waits for the toast that answers it. */
    protected static String clickForToast(View view) {
        // Counted before the click, so a toast shown earlier cannot count as the answer.
        int shown = ShadowToast.shownToastCount();
        view.performClick();
        waitUntil(() -> ShadowToast.shownToastCount() > shown);
        // When more than one toast appears before the check, the latest one is returned.
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String clickForToast(Activity activity, int id) {
        return clickForToast(activity.findViewById(id));
    }

    /** Posts through the app's HTTP layer in the current session; returns the data as text, "!message" on a refusal. */
    protected static String call(String path, Object... keysAndValues) {
        HttpRequest request = HttpRequest.post(path);
        // Reads the arguments as key, value pairs; call("user/captcha/sms", "mobile", m) sends
        // mobile=m. Each key must be a String.
        for (int i = 0; i < keysAndValues.length; i += 2) request.param((String) keysAndValues[i], keysAndValues[i + 1]);
        AtomicReference<String> out = new AtomicReference<>();
        request.asObject(String.class).subscribe(new ObjectCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // String.valueOf turns null data into "null", so out is set on every success and
                // the wait ends.
                out.set(String.valueOf(data));
            }

            @Override
            public void onFailure(String message, int code) {
                // The "!" prefix lets a caller tell a refusal from data with startsWith("!").
                out.set("!" + message);
            }
        });
        waitUntil(() -> out.get() != null);
        return out.get();
    }

    /** Whether the server holds a row of this table by the seed account (user 1) for this type and target. */
    protected static boolean has(String table, String type, int targetId) {
        // Scans every row of the named server table, comparing user_id and target_id as ints and
        // type as text.
        return server.table(table).stream().map(o -> (JSONObject) o).anyMatch(o -> o.getIntValue("user_id") == 1
                && type.equals(o.getString("type")) && o.getIntValue("target_id") == targetId);
    }

    /** A mobile number no account has yet (the server lives as long as this JVM, and so does the count). */
    protected static String freshMobile() {
        // The first call gives "16600000001": 166 plus the count padded to eight digits, which
        // makes 11 digits starting with 1.
        return String.format("166%08d", ACCOUNTS.incrementAndGet());
    }

    /** A new account (password abc123) registered through the app's HTTP layer; returns its mobile. */
    protected static String newAccount(String nickname) {
        String mobile = freshMobile();
        // Asks for an SMS code first, so the server holds one for lastCode to read.
        call("user/captcha/sms", "mobile", mobile);
        // Registers with the same abc123 password that login sends.
        String registered = call("user/register", "mobile", mobile, "auth_code", server.lastCode(mobile), "nickname", nickname, "password", "abc123");
        // The reply text is the assertion message, so a failed registration shows the server's
        // reason.
        Assert.assertFalse(registered, registered.startsWith("!"));
        return mobile;
    }

    /** Registers a fresh account and logs the app in as it; returns its mobile. */
    protected static String newUser(String nickname) {
        String mobile = newAccount(nickname);
        login(mobile);
        return mobile;
    }

    /** Logs the seeded account in through the app's own HTTP layer and session store. */
    protected static UserInfo loginSeedUser() {
        // The seed account's mobile; like every account here, it logs in with abc123.
        return login("13800000001");
    }

    /** Logs an account with password abc123 in through the app's own HTTP layer and session store. */
    protected static UserInfo login(String mobile) {
        AtomicReference<UserInfo> user = new AtomicReference<>();
        HttpRequest.post("user/login").param("mobile", mobile).param("password", "abc123")
                .asObject(UserInfo.class).subscribe(new ObjectCallback<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo info) {
                        // Saved before user is set, so the app already holds the user when
                        // waitUntil returns.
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
