/*
 * Static holder for the app context, a handler and two debug flags; init sets all of them and
 * gives debug and DEBUG the same value.
 */
package com.prinorio.cooperate.app;

import android.content.Context;
import android.os.Handler;

/**
 * 工具类，用于传递一些常用东西
 */

public class CTTool {
    public static boolean debug;
    public static boolean DEBUG;
    public static Handler handler;
    public static Context context;

    public static void init(Context context, Handler handler, boolean debug) {
        CTTool.context = context;
        CTTool.handler = handler;
        CTTool.debug = debug;
        CTTool.DEBUG = debug;
    }
}
