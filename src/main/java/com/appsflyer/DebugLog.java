/*
 * Debug-gated logging: v and d both print at debug level, and only after setIsDebug(true). e
 * always prints as an error.
 */
package com.appsflyer;

import android.util.Log;

public class DebugLog {
    private static boolean isDebug = false;
    public static void setIsDebug(boolean debug) {
        isDebug = debug;
    }
    public static boolean getDebug() {
        return isDebug;
    }
    public static void v(String tag, String msg) {
        if (isDebug) Log.d(tag, msg);
    }
    public static void d(String tag, String msg) {
       if (isDebug) Log.d(tag, msg);
    }
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
