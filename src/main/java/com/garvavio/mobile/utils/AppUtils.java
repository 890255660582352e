/*
 * Reads the app's display label and version from the PackageManager, using the context that
 * ScreenUtils provides. Each call queries the package manager again; nothing is cached.
 */
package com.garvavio.mobile.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.melnozo.utils.ScreenUtils;

/**
 * The app's label and version, read from its own package.
 */
public class AppUtils {

    public static String getAppName() {
        Context context = ScreenUtils.getContext();
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static int getVersionCode() {
        return getPackageInfo().versionCode;
    }

    public static String getVersionName() {
        return getPackageInfo().versionName;
    }

    private static PackageInfo getPackageInfo() {
        Context context = ScreenUtils.getContext();
        try {
            // Flag 0 requests only the basic PackageInfo, which already holds versionCode and
            // versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
            throw new IllegalStateException(e);
        }
    }
}
