package com.garvavio.mobile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.ServerTestBase;
import com.garvavio.mobile.ui.activity.MainActivity;
import com.garvavio.mobile.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends ServerTestBase {

    @Test
    public void splashOpensMainScreenWithFiveTabsFromServerConfig() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        waitUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null || welcome.isFinishing());
        Intent next = shadowOf(welcome).peekNextStartedActivity();
        assertTrue(welcome.isFinishing());
        assertNotNull(next);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewPager pager = main.findViewById(R.id.view_page);
        waitUntil(() -> pager.getAdapter() != null);
        assertEquals(5, pager.getAdapter().getCount());
    }
}
