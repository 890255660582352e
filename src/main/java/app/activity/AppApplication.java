/*
 * Passes the application context and the main thread's id to ScreenUtils at process start, before
 * any activity is created.
 */
package app.activity;

import android.app.Application;

import com.melnozo.utils.ScreenUtils;

public class AppApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ScreenUtils.init(getApplicationContext());
        ScreenUtils.setMainThreadId(android.os.Process.myTid());
    }

}
