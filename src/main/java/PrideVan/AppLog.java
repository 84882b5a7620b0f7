/*
 * Forwards debug, verbose and error messages to android.util.Log. Logging is on at first, and
 * setDebug(false) drops all three kinds until it is turned on again.
 */
package PrideVan;

import android.util.Log;

class AppLog {
    private static boolean DEBUG = true;

    public static void setDebug(boolean debug) {
        DEBUG = debug;
    }

    public static void d(String tag, String msg) {
        if (!DEBUG) {
            return;
        }
        Log.d(tag, msg);
    }

    public static void v(String tag, String msg) {
        if (!DEBUG) {
            return;
        }
        Log.v(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (!DEBUG) {
            return;
        }
        Log.e(tag, msg);
    }
}
