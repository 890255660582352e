/*
 * Runs the start-up flow and the main screen against the test server. WelcomeActivity hands off to
 * MainActivity, and the ViewPager's five pages follow the server's config. The radio buttons
 * switch pages, and a double back press exits. The first-start AgreementDialog stores its flag
 * only on agree. The terms and about pages load their content, and an optional startup link opens
 * a web page. A 401 on a request that needs a login opens the login screen. Screens are built with
 * Robolectric from the intents that earlier screens queued, so extras pass through as on a device.
 * The shared helpers `mainScreen`, `nextStarted`, `waitUntil` and `idle` come from ServerTestBase.
 */
package com.garvavio.mobile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.agreement.dialog.AgreementDialog;
import app.resources2.ViewIds;

import com.example.mylibrary.ui.AgentWebActivity;
import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.ServerTestBase;
import com.garvavio.mobile.http.callback.ObjectCallback;
import com.garvavio.mobile.http.request.HttpRequest;
import com.garvavio.mobile.ui.activity.AboutActivity;
import com.garvavio.mobile.ui.activity.LoginActivity;
import com.garvavio.mobile.ui.activity.MainActivity;
import com.garvavio.mobile.ui.activity.RegisterActivity;
import com.garvavio.mobile.ui.activity.RuleActivity;
import com.garvavio.mobile.ui.activity.RulesActivity;
import com.garvavio.mobile.ui.activity.SettingsActivity;
import com.garvavio.mobile.ui.activity.WelcomeActivity;
import com.garvavio.mobile.ui.fragment.DataFragment;
import com.melnozo.widget.CustomTitlebar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.atomic.AtomicInteger;

public class StartTest extends ServerTestBase {

    @Test
    public void splashOpensMainScreenWithFiveTabsFromServerConfig() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The splash either queues its next screen or finishes, whichever comes first; both are
        // then asserted, so a splash that only finishes fails.
        waitUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null || welcome.isFinishing());
        Intent next = shadowOf(welcome).peekNextStartedActivity();
        assertTrue(welcome.isFinishing());
        assertNotNull(next);
        // Building MainActivity from the splash's own intent keeps whatever extras the splash
        // passed along.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewPager pager = main.findViewById(R.id.view_page);
        // The adapter is set only after the server's config arrives, so a null adapter means the
        // pages are not yet known.
        waitUntil(() -> pager.getAdapter() != null);
        assertEquals(5, pager.getAdapter().getCount());
    }

    @Test
    public void radioButtonsSwitchPagesAndStatusBarAndBackTwiceExits() {
        MainActivity main = mainScreen().get();
        ViewPager pager = main.findViewById(R.id.view_page);
        View statusBar = main.findViewById(R.id.status_bar);
        int[] tabs = {R.id.rb_index, R.id.rb_game, R.id.rb_movents, R.id.rb_data, R.id.rb_mine};
        // Expected status-bar visibility per page index. For example, rb_movents selects page 2
        // and hides the status bar (GONE).
        int[] shown = {View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE, View.GONE};
        // Page 0 is current at start, so it is visited last; clicking it first would test no
        // change.
        for (int page : new int[]{1, 2, 3, 4, 0}) {
            main.findViewById(tabs[page]).performClick();
            idle();
            assertEquals(page, pager.getCurrentItem());
            assertEquals(shown[page], statusBar.getVisibility());
        }
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so this
        // finds the fragment shown at position 3.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_page + ":3") instanceof DataFragment);

        // The first back press only shows the toast and keeps the screen; the second, right after
        // it, finishes it.
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void agreementDialogAgreeStoresFlagsWaitDismissesLinksOpenPages() {
        MainActivity main = mainScreen().get();
        AgreementDialog dialog = agreement(main);
        assertNotNull(dialog);
        TextView content = dialog.requireView().findViewById(R.id.tv_content);
        // The spans are in text order: the first opens the user agreement asset and the second the
        // privacy policy asset.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        String[] pages = {"file:///android_asset/yhxy.html", "file:///android_asset/yszc.html"};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(content);
            Intent web = nextStarted(main, AgentWebActivity.class);
            assertEquals(pages[i], web.getStringExtra("url"));
        }
        // Checks that the first clickable span starts exactly where the quoted agreement title
        // begins in the text.
        assertEquals(content.getText().toString().indexOf("《用户协议》"), ((Spanned) content.getText()).getSpanStart(links[0]));

        // tv_wait closes the dialog without storing anything, so a newly built main screen shows
        // it again.
        dialog.requireView().findViewById(R.id.tv_wait).performClick();
        waitUntil(() -> agreement(main) == null);
        AgreementDialog again = agreement(mainScreen().get());
        assertNotNull(again);

        // Agreeing stores the redRules flag in the named preferences file. After that, a new main
        // screen shows no dialog.
        again.requireView().findViewById(R.id.tv_config).performClick();
        waitUntil(() -> again.getDialog() == null);
        assertTrue(main.getSharedPreferences("com.garvavio.mobile.link.ng", 0).getBoolean("redRules", false));
        assertNull(agreement(mainScreen().get()));
    }

    private static AgreementDialog agreement(MainActivity main) {
        // Idles the main looper first so that pending fragment transactions have run before the
        // list is read; returns null when no dialog is attached.
        idle();
        return (AgreementDialog) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AgreementDialog).findFirst().orElse(null);
    }

    @Test
    public void termsPagesOpenFromLoginRegisterAndSettingsAndShowTheirAssets() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Each row lists the starting screen, the view to click, the expected activity, its title
        // and the asset file its WebView loads.
        Object[][] cases = {{login, R.id.tv_rule, RuleActivity.class, "用户协议", "yhxy.html"},
                {login, R.id.tv_rules, RulesActivity.class, "隐私政策", "yszc.html"},
                {register, R.id.tv_rule, RuleActivity.class, "用户协议", "yhxy.html"},
                {register, R.id.tv_rules, RulesActivity.class, "隐私政策", "yszc.html"},
                {settings, R.id.tv_service, RuleActivity.class, "用户协议", "yhxy.html"}};
        for (Object[] c : cases) {
            Activity from = (Activity) c[0];
            from.findViewById((Integer) c[1]).performClick();
            Intent next = nextStarted(from, (Class<?>) c[2]);
            // The terms page is built from the intent the click queued, so it sees the same extras
            // the real screen would pass.
            Activity page = Robolectric.buildActivity(((Class<?>) c[2]).asSubclass(Activity.class), next).setup().get();
            assertEquals(c[3], ((CustomTitlebar) page.findViewById(ViewIds.tool_bar)).getTitleView().getText().toString());
            WebView web = page.findViewById(R.id.web_view);
            assertEquals("file:///android_asset/" + c[4], shadowOf(web).getLastLoadedUrl());
        }
    }

    @Test
    public void aboutPageLoadsTheServersHtmlFromSettings() {
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.tv_about).performClick();
        Intent next = nextStarted(settings, AboutActivity.class);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, next).setup().get();
        WebView web = about.findViewById(R.id.web_view);
        // The about page loads HTML with loadDataWithBaseURL after a server reply, so the test
        // waits for that call rather than for a URL.
        waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("客服邮箱"));
    }

    @Test
    public void startupLinkOpensOnlyWhenSetAndNotAnApk() {
        String base = server.baseUrl();
        // requests run on the main thread, so every reply has come once MainActivity is set up
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            // Three cases: a page URL opens AgentWebActivity with that URL, while a link ending in
            // .apk or a null link opens nothing.
            server.setLink("003", base + "page/promo");
            Intent web = nextStarted(mainScreen().get(), AgentWebActivity.class);
            assertEquals(base + "page/promo", web.getStringExtra("url"));

            server.setLink("003", base + "download/app.apk");
            assertNull(shadowOf(mainScreen().get()).getNextStartedActivity());
            server.setLink("003", null);
            assertNull(shadowOf(mainScreen().get()).getNextStartedActivity());
        } finally {
            // Restores the default schedulers and clears the link, so later tests in the same run
            // see neither.
            RxJavaPlugins.reset();
            server.setLink("003", null);
        }
    }

    @Test
    public void answer401OnALoginRequestOpensLoginOtherFailuresDoNot() {
        ActivityController<MainActivity> controller = mainScreen();
        MainActivity main = controller.get();
        AtomicInteger status = new AtomicInteger();
        post("user/login", status);
        // A 400 on login stays on the current screen; only the 401 below leads to LoginActivity.
        assertEquals(400, status.get());
        assertNull(shadowOf(main).getNextStartedActivity());

        post("user/logout", status);
        post("user/logout", status);
        assertEquals(401, status.get());
        // nextStarted asserts the queued intent targets LoginActivity, which proves the 401 opened
        // the login screen.
        nextStarted(main, LoginActivity.class);
        controller.pause().stop().destroy();
    }

    private static void post(String path, AtomicInteger status) {
        // Resetting to 0 makes the wait below end only on this request's reply; success is
        // recorded as 200 and a failure as its status code.
        status.set(0);
        HttpRequest.post(path).param("mobile", "13800000001").asObject(String.class).subscribe(new ObjectCallback<String>() {
            @Override
            public void onSuccess(String data) {
                status.set(200);
            }

            @Override
            public void onFailure(String message, int code) {
                status.set(code);
            }
        });
        waitUntil(() -> status.get() != 0);
    }
}
