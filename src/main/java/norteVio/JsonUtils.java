/*
 * Typed getters for a JSONObject that never throw: each returns the stored value when the key
 * exists and can be read as the asked type, and otherwise returns the caller's default.
 */
package norteVio;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtils {
    public static int getInt(JSONObject json, String key, int defValue) {
        try {
            // The has check makes a missing key return defValue. Any exception, whether a wrong
            // type or a null json, is swallowed and also gives defValue.
            if (json.has(key)) {
                // Android's getInt coerces, so "12" reads as 12 and 3.7 as 3; a value that can't
                // be coerced falls through to defValue.
                return json.getInt(key);
            }
        } catch (Exception ignore) {
        }

        return defValue;
    }
    public static long getLong(JSONObject json, String key, long defValue) {
        try {
            if (json.has(key)) {
                return json.getLong(key);
            }
        } catch (Exception ignore) {
        }

        return defValue;
    }
    public static double getDouble(JSONObject json, String key, double defValue) {
        try {
            if (json.has(key)) {
                return json.getDouble(key);
            }
        } catch (Exception ignore) {
        }

        return defValue;
    }

    public static boolean getBoolean(JSONObject json, String key, boolean defValue) {
        try {
            if (json.has(key)) {
                return json.getBoolean(key);
            }
        } catch (Exception ignore) {
        }

        return defValue;
    }
    public static String getString(JSONObject json, String key, String defValue) {
        try {
            if (json.has(key)) {
                // Numbers and booleans are coerced to their string form instead of giving the
                // default.
                return json.getString(key);
            }
        } catch (Exception ignore) {
        }

        return defValue;
    }

    public static JSONArray getJSONArray(JSONObject json, String key, JSONArray defValue) {
        try {
            if (json.has(key)) {
                // A value that isn't an array, such as a string holding JSON text, makes
                // getJSONArray throw, so defValue is returned.
                return json.getJSONArray(key);
            }
        } catch (Exception ignore) {
        }

        return defValue;
    }
    public static JSONObject getJSONObject(JSONObject json, String key, JSONObject defValue) {
        try {
            if (json.has(key)) {
                return json.getJSONObject(key);
            }
        } catch (Exception ignore) {
        }

        return defValue;
    }
}
