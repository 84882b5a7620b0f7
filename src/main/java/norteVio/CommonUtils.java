/*
 * Static helpers shared across the app: a typed key-value store over one SharedPreferences file,
 * wrappers that put values into a JSONObject while swallowing errors, JSON-to-map parsing, intents
 * for opening URLs and store pages, and reading and writing small text files in the app's files
 * directory with optional Base64. The preferences instance is created from the first non-null
 * context passed in and is kept in a static field for all later calls. Every write commits
 * synchronously, and every read first checks the stored type so a mismatch returns the caller's
 * default instead of throwing.
 */
package norteVio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("ApplySharedPref")
public class CommonUtils {
    /**
     * Cached after the first call; later calls reuse this file whatever context they pass.
     */
    private static SharedPreferences prefs;

    /**
     * Synchronized so that two threads making the first call still create only one cached
     * instance.
     */
    private static synchronized SharedPreferences getSharedPreferences(Context context) {
        if (prefs == null) {
            // Preferences file name is the package name plus a decoded suffix
            prefs = context.getSharedPreferences(context.getPackageName()
                    + DraraVio.XorUtil.xorString(new byte[]{}, ""), Context.MODE_PRIVATE);
        }
        return prefs;
    }

    // Keys may be shared by values of different types: a value of another type reads as unset.
    private static boolean holdsOtherType(Context context, String key, Class<?> type) {
        // Example: if "x" holds the String "5", getByKey(ctx, "x", 0) returns 0, because getInt
        // would throw ClassCastException. A missing key gives null here, so the typed getter runs
        // and returns its own default.
        Object value = getSharedPreferences(context).getAll().get(key);
        return value != null && !type.isInstance(value);
    }

    /**
     * A null context makes each setter a no-op. commit writes to disk on the calling thread, and
     * its boolean result is ignored.
     */
    public static void putAndCommitKey(Context context, String key, int value) {
        if (context == null) {
            return;
        }

        getSharedPreferences(context).edit().putInt(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, float value) {
        if (context == null) {
            return;
        }

        getSharedPreferences(context).edit().putFloat(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, long value) {
        if (context == null) {
            return;
        }

        getSharedPreferences(context).edit().putLong(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, String value) {
        if (context == null) {
            return;
        }

        getSharedPreferences(context).edit().putString(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, boolean value) {
        if (context == null) {
            return;
        }

        getSharedPreferences(context).edit().putBoolean(key, value).commit();
    }

    public static int getByKey(Context context, String key, int defaultValue) {
        // A null context or a value of another type returns defaultValue without touching the
        // typed getter.
        if (context == null || holdsOtherType(context, key, Integer.class)) {
            return defaultValue;
        }

        return getSharedPreferences(context).getInt(key, defaultValue);
    }

    public static float getByKey(Context context, String key, float defaultValue) {
        if (context == null || holdsOtherType(context, key, Float.class)) {
            return defaultValue;
        }

        return getSharedPreferences(context).getFloat(key, defaultValue);
    }

    public static long getByKey(Context context, String key, long defaultValue) {
        if (context == null || holdsOtherType(context, key, Long.class)) {
            return defaultValue;
        }

        return getSharedPreferences(context).getLong(key, defaultValue);
    }

    public static String getByKey(Context context, String key, String defaultValue) {
        if (context == null || holdsOtherType(context, key, String.class)) {
            return defaultValue;
        }

        return getSharedPreferences(context).getString(key, defaultValue);
    }

    /**
     * Returns a boxed Boolean, unlike the primitive overloads above.
     */
    public static Boolean getByKey(Context context, String key, Boolean defaultValue) {
        if (context == null || holdsOtherType(context, key, Boolean.class)) {
            return defaultValue;
        }

        return getSharedPreferences(context).getBoolean(key, defaultValue);
    }

    public static boolean isDebuggable(Context context) {
        return (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
    }

    public static void put(JSONObject data, String key, Object value) {
        try {
            // JSONObject.put throws JSONException for a null key or a non-finite number; the trace
            // is printed and the object is left without that key.
            data.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void put(JSONObject data, String key, String value) {
        try {
            data.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void put(JSONObject data, String key, boolean value) {
        try {
            data.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void put(JSONObject data, String key, long value) {
        try {
            data.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void put(JSONObject data, String key, int value) {
        try {
            data.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * NaN and infinite doubles make put throw, so such values are silently left out.
     */
    public static void put(JSONObject data, String key, double value) {
        try {
            data.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Map<String, String> parseJsonStrToMap(String json) {
        // Null or empty input and any parse error return null, not an empty map.
        if (TextUtils.isEmpty(json)) return null;
        try {
            JSONObject object = new JSONObject(json);
            Map<String, String> map = new HashMap<>();
            Iterator<String> iterable = object.keys();
            while (iterable.hasNext()) {
                String key = iterable.next();
                if (TextUtils.isEmpty(key)) continue;
                // Android's getString turns numbers and booleans into their string form, so
                // {"a":1} yields a -> "1".
                String value = object.has(key) ? object.getString(key) : "";
                // Empty keys were skipped above; entries whose value equals the decoded constant
                // are also left out of the map.
                if (!TextUtils.equals(value, DraraVio.XorUtil.xorString(new byte[]{}, ""))) map.put(key, value);
            }
            return map;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isAppProcess(Application application) {
        // From API 28 the real process name is compared. A secondary process such as
        // "com.x:remote" still starts with "com.x" and so counts. Below API 28 the package name is
        // compared with itself, so the result is true.
        String processName = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Application.getProcessName() : application.getPackageName();
        return processName != null && processName.startsWith(application.getPackageName());
    }

    public static void openUrl(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openUrl(Activity activity, String packageName, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (Exception e) {
            openUrl(activity, url);
        }
    }

    public static void openStorePage(Activity activity, String packageName, String storeId) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // A non-empty storeId pins the intent to that store's package; if that package can't
        // handle it, the Play web page is opened instead.
        if (!TextUtils.isEmpty(storeId)) {
            intent.setPackage(storeId);
        }
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            openUrl(activity, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    public static boolean checkAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // A package the PackageManager can't resolve is reported as not installed.
            return false;
        }
    }

    public static boolean isHitProbability(float probability) {
        // Math.random is in [0, 1), so 0.25 hits about one call in four, 0 or less never hits, and
        // 1 or more always hits.
        return Math.random() < probability;
    }

    public static String decompress(String data) {
        try {
            return ZalroNix.GzipUtils.decompress(data);
        } catch (IOException e) {
            // Any IOException from gunzipping yields an empty string.
            return "";
        }
    }

    private static File getFile(Context context, String name) {
        // Names are prefixed inside the private files directory, so "cfg" becomes files/file_cfg.
        return new File(context.getFilesDir(), "file_" + name);
    }

    public static void saveFile(Context context, String name, String content, boolean encode) {
        try (FileOutputStream out = new FileOutputStream(getFile(context, name))) {
            byte[] bytes = content.getBytes(StandardCharsets.UTF_8);
            // With encode set, the UTF-8 bytes are written as unwrapped Base64; loadFile must be
            // given the same flag to read them back.
            out.write(encode ? Base64.encode(bytes, Base64.NO_WRAP) : bytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String loadFile(Context context, String name, boolean encode) {
        File file = getFile(context, name);
        // A missing file reads as an empty string, as does any read or decode error below.
        if (!file.exists()) {
            return "";
        }
        try (FileInputStream in = new FileInputStream(file)) {
            // The buffer is sized to the file length, and the loop repeats because one read may
            // return fewer bytes than asked.
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                read += in.read(bytes, read, bytes.length - read);
            }
            return new String(encode ? Base64.decode(bytes, Base64.NO_WRAP) : bytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String removeNotAnsii(String value) {
        // Keeps only printable ASCII from space to tilde, so "héllo\n" becomes "hllo"; null gives
        // "".
        return value == null ? "" : value.replaceAll("[^\\x20-\\x7E]", "");
    }

    public static String getNetString(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Returns the active network's type name, such as "WIFI" or "MOBILE", or "" when there is
        // no manager or no active network.
        return info == null ? "" : info.getTypeName();
    }
}
