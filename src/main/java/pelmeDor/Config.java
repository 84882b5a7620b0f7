/*
 * Keeps process-wide static state: an Application context, a string map and a set of names, all
 * reached through static methods.
 */
package pelmeDor;

import android.app.Application;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Config {

    private static Application context;
    /**
     * setData replaces this reference with the caller's map instead of copying it, so both share
     * one map.
     */
    private static Map<String, String> data = new HashMap<>();
    private static Set<String> names = new HashSet<>();

    public static String strip(String value) {
        return value.replace(DraraVio.XorUtil.xorString(new byte[]{}, ""), "");
    }

    public static void init(Application context) {
        Config.context = context;
    }

    public static Application getContext() {
        return context;
    }

    public static void setData(Map<String, String> data) {
        // A null map is ignored and the previous data stays in place.
        if (data == null) {
            return;
        }

        Config.data = data;
        // Only a non-empty map counts as a launch, and LaunchCounter reports just its first count,
        // so later calls send nothing more.
        if (!data.isEmpty()) {
            LaunchCounter.getInstance().count();
        }
    }

    public static Map<String, String> getData() {
        return data;
    }

    public static Set<String> getNames() {
        return names;
    }
}
