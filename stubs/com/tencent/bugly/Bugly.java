// Stand-in for Bugly's com.tencent.bugly.Bugly (not in the served crashreport AAR): keeps the
// app id and reports nothing. Only the members the app calls.
package com.tencent.bugly;

import android.content.Context;
import android.util.Log;

public class Bugly {

    private static String appId;
    private static boolean debug;

    public static synchronized void init(Context context, String appId, boolean isDebug) {
        Bugly.appId = appId;
        Bugly.debug = isDebug;
        Log.i("Bugly", "init (stand-in) appId=" + appId + " debug=" + isDebug);
    }

    public static String getAppId() {
        return appId;
    }

    public static boolean isDebug() {
        return debug;
    }
}
