// Stand-in for com.github.carecluse.superutil.AppUtils (not served): app version from the
// package manager. Only the members the app calls.
package com.github.carecluse.superutil;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppUtils {

    private AppUtils() {
    }

    /** Returns null when the package is not found. */
    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
