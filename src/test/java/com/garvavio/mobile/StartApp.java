/*
 * Launches the app the way a device would and saves a picture of its first main screen. The
 * launcher intent is resolved through the package manager and turned into an activity by `launch`.
 * The splash's queued start intent is then launched the same way. `waitUntil` gates each step: the
 * splash's next screen, the agreement dialog, then the tab bar. The NATIVE graphics mode and the
 * 360x640 dp qualifiers let the decor view draw real pixels at a fixed screen size.
 */
package com.garvavio.mobile;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.activity.AppApplication;
import app.agreement.dialog.AgreementDialog;

import com.garvavio.mobile.NEW007.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command (mvn -B test -Dtest=StartApp): starts the backend replacement, launches the
 * app as Android does (AppApplication, then the manifest's launcher activity), agrees to the first-start
 * dialog, waits until the main screen's tabs are filled from the server and draws it to
 * target/screenshots/main.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp extends ServerTestBase {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Confirms that Robolectric built the manifest's own Application class, so its startup
        // work has run before any activity exists.
        assertTrue(app instanceof AppApplication);
        // The launch intent names the launcher activity, so the splash is found from the manifest
        // rather than by class.
        Activity splash = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // peekNextStartedActivity leaves the intent queued; the next line consumes it with
        // getNextStartedActivity.
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        FragmentActivity main = (FragmentActivity) launch(shadowOf(splash).getNextStartedActivity());

        // The dialog is added as a fragment once the main screen is up, so the test polls the
        // fragment list instead of reading it once.
        waitUntil(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AgreementDialog));
        // The `get()` cannot fail here, because the wait above returned only once an
        // AgreementDialog was present; clicking tv_config dismisses it.
        main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof AgreementDialog).findFirst()
                .get().requireView().findViewById(R.id.tv_config).performClick();
        // The tabs are filled only after the server's reply, so a tab count of zero means the
        // screen is not ready to draw.
        waitUntil(() -> {
            TabLayout tabs = main.findViewById(R.id.tab_layout);
            return tabs != null && tabs.getTabCount() > 0;
        });

        View root = main.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size in pixels, which follows from the
        // w360dp-h640dp qualifiers.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screenshots/main.png");
        // Creates target/screenshots when it is missing; its return value is ignored because the
        // folder may already exist.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Main screen drawn to " + png.getAbsolutePath());
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // Takes the class from the intent's component; asSubclass throws if the named class is not
        // an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // `setup()` runs the activity through create, start, resume and visible, as a real launch
        // would.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
