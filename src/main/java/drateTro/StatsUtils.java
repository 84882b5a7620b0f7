/*
 * Helpers around one private SharedPreferences file named after the package, plus client time,
 * text filtering, an HTTP post and the network type. Reads go through getAll() with a type check,
 * and writes commit synchronously. Both return the default or do nothing when the context is null.
 */
package drateTro;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 统计工具类: prefs (the one prefs file of the app), client time, text and network helpers.
 */
public class StatsUtils {

    /**
     * The file name is the package name plus a fixed suffix, opened in private mode. Every get and
     * put here uses this same file.
     */
    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(context.getPackageName()
                + DraraVio.XorUtil.xorString(new byte[]{}, ""), Context.MODE_PRIVATE);
    }

    public static String getByKey(Context context, String key, String defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        // getAll() plus instanceof means a value of another type, such as a long under this key,
        // yields the default instead of the ClassCastException that getString would throw.
        Object value = getPrefs(context).getAll().get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public static long getByKey(Context context, String key, long defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        Object value = getPrefs(context).getAll().get(key);
        // Only a stored Long matches; an Integer or String under the key returns the default.
        return value instanceof Long ? (Long) value : defaultValue;
    }

    public static void putAndCommitKey(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        // commit() writes synchronously on the calling thread; its boolean result is ignored.
        getPrefs(context).edit().putString(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, long value) {
        if (context == null) {
            return;
        }
        getPrefs(context).edit().putLong(key, value).commit();
    }

    // client time in seconds
    public static int getCurrentTime() {
        // Whole seconds since the epoch, truncated: 12345 ms becomes 12.
        return (int) (System.currentTimeMillis() / 1000);
    }

    public static String postHttp(String url, String json) {
        return MilaRex.Api.post(url, json);
    }

    public static String removeNotAnsii(String str) {
        if (str == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // Keeps printable ASCII 0x20 through 0x7E only: "a\tb©c" becomes "abc".
            if (c >= 0x20 && c < 0x7f) {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public static String getNetString(Context context) {
        // context must be non-null. Returns "none" without a connected active network, "wifi" for
        // Wi-Fi, and otherwise the lowercased type name, so "MOBILE" becomes "mobile".
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : info.getTypeName().toLowerCase();
    }
}
