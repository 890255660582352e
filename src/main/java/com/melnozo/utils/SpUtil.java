/*
 * Stores values in the private SharedPreferences file "sp_util", reached through the context held
 * by ScreenUtils.
 */
package com.melnozo.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtil {

    private static SharedPreferences getPreferences() {
        return ScreenUtils.getContext().getSharedPreferences("sp_util", Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        // Only a Boolean keeps its type. Any other value is saved as String.valueOf text, numbers
        // and null included: 42 becomes "42" and null becomes "null". Read such values with
        // getString.
        if (value instanceof Boolean)
            editor.putBoolean(key, (Boolean) value);
        else
            editor.putString(key, String.valueOf(value));
        // apply writes to disk in the background; the new value can be read back at once.
        editor.apply();
    }

    public static String getString(String key) {
        // A missing key gives "".
        return getPreferences().getString(key, "");
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }
}
