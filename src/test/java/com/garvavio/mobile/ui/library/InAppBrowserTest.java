/*
 * Robolectric tests of how MainActivity opens AgentWebActivity: once for a startup link that the
 * test server offers under key "003", and once for each link span in the agreement dialog.
 * browsersFrom collects the browser intents that the main screen queues, webView digs the WebView
 * out of the browser's layout, and pressBack sends a full back-key press. The tests then check the
 * title bar, the loaded URL and how back or the close button ends the browser.
 */
package com.garvavio.mobile.ui.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.agreement.dialog.AgreementDialog;

import com.example.mylibrary.ui.AgentWebActivity;
import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.ServerTestBase;
import com.garvavio.mobile.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class InAppBrowserTest extends ServerTestBase {

    /** Starts the main screen and collects the browser intents it starts until count have come. */
    private static List<Intent> browsersFrom(MainActivity main, int count) {
        // Each poll drains every queued intent, so intents for other activities are consumed here
        // and are no longer seen by later getNextStartedActivity calls.
        List<Intent> found = new ArrayList<>();
        waitUntil(() -> {
            for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
                if (AgentWebActivity.class.getName().equals(next.getComponent().getClassName())) {
                    found.add(next);
                }
            }
            return found.size() >= count;
        });
        return found;
    }

    private static WebView webView(AgentWebActivity browser) {
        // The WebView is reached by position, as the first child of lin_web's first child, not by
        // id.
        ViewGroup frame = (ViewGroup) ((ViewGroup) browser.findViewById(R.id.lin_web)).getChildAt(0);
        return (WebView) frame.getChildAt(0);
    }

    private static void pressBack(AgentWebActivity browser) {
        // A down event followed by an up event, the order in which a real key press arrives.
        browser.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        browser.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void startupLinkOpensUntitledBrowserWhoseBackWalksThePages() {
        String link = server.baseUrl() + "about";
        // The link is cleared in the finally block so that other tests on the same server do not
        // get it.
        server.setLink("003", link);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            Intent intent = browsersFrom(main, 1).get(0);
            // A link without a title opens with an empty title, and the title bar, relativeLayout,
            // is hidden.
            assertEquals("", intent.getStringExtra("title"));
            AgentWebActivity browser = Robolectric.buildActivity(AgentWebActivity.class, intent).setup().get();
            assertEquals(View.GONE, browser.findViewById(R.id.relativeLayout).getVisibility());
            WebView web = webView(browser);
            assertEquals(link, shadowOf(web).getLastLoadedUrl());

            // Robolectric's WebView loads nothing: the two pages visited are put in its history.
            shadowOf(web).pushEntryToHistory(link);
            shadowOf(web).pushEntryToHistory(server.baseUrl() + "next");
            // The first back steps to the earlier page in the history and keeps the browser open;
            // the second, with no earlier page left, finishes it.
            pressBack(browser);
            assertEquals(link, web.getUrl());
            assertFalse(browser.isFinishing());
            pressBack(browser);
            assertTrue(browser.isFinishing());
        } finally {
            server.setLink("003", null);
        }
    }

    @Test
    public void agreementLinksOpenTitledBrowserClosedByItsBackButton() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The dialog is added after startup, so the test waits until the manager holds a fragment
        // before looking for it.
        waitUntil(() -> !main.getSupportFragmentManager().getFragments().isEmpty());
        Fragment dialog = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof AgreementDialog) dialog = f;
        }
        TextView content = dialog.getView().findViewById(R.id.tv_content);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        // Both spans are clicked, but the intents can come out in either order, so they are told
        // apart below by their titles.
        assertEquals(2, links.length);
        links[0].onClick(content);
        links[1].onClick(content);
        List<Intent> opened = browsersFrom(main, 2);
        Intent user = opened.get(0), privacy = opened.get(1);
        if ("隐私政策".equals(user.getStringExtra("title"))) {
            user = opened.get(1);
            privacy = opened.get(0);
        }
        assertEquals("隐私政策", privacy.getStringExtra("title"));
        assertEquals("file:///android_asset/yszc.html", privacy.getStringExtra("url"));

        AgentWebActivity browser = Robolectric.buildActivity(AgentWebActivity.class, user).setup().get();
        assertEquals("用户协议", ((TextView) browser.findViewById(R.id.tv_title)).getText().toString());
        // A titled browser shows its title bar, and its back button closes the screen.
        assertEquals(View.VISIBLE, browser.findViewById(R.id.relativeLayout).getVisibility());
        assertEquals("file:///android_asset/yhxy.html", shadowOf(webView(browser)).getLastLoadedUrl());
        browser.findViewById(R.id.iv_back).performClick();
        assertTrue(browser.isFinishing());
    }
}
