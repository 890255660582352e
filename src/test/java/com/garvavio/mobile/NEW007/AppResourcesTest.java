/*
 * Checks under Robolectric, which builds the application class named in the manifest, that this
 * class is the app's AppApplication and that app_name resolves to the expected text.
 */
package com.garvavio.mobile.NEW007;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.activity.AppApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppResourcesTest {

    @Test
    public void applicationContextReadsAppName() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppApplication);
        Context context = RuntimeEnvironment.getApplication().getApplicationContext();
        assertEquals("示例体育", context.getString(R.string.app_name));
    }
}
