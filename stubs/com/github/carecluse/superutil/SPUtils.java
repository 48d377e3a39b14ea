// Stand-in for com.github.carecluse.superutil.SPUtils (not served): string values in one
// SharedPreferences file of the application. Only the members the app calls.
package com.github.carecluse.superutil;

import android.content.Context;
import android.content.SharedPreferences;

public final class SPUtils {

    /** Name of the preferences file all values go to. */
    public static final String SP_NAME = "super_util_sp";

    private SPUtils() {
    }

    private static SharedPreferences sp() {
        return SuperUtils.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    /** Returns "" when the key is absent. */
    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defaultValue) {
        return sp().getString(key, defaultValue);
    }
}
