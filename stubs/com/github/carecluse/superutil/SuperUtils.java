// Stand-in for com.github.carecluse.superutil (not served): holds the application context the
// other utils use. Only the members the app calls.
package com.github.carecluse.superutil;

import android.content.Context;

public final class SuperUtils {

    private static Context context;

    private SuperUtils() {
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getApplicationContext() {
        if (context == null) {
            throw new IllegalStateException("SuperUtils.init was not called");
        }
        return context;
    }
}
