/*
 * Reads build and feature settings once, in a static initializer, from a properties resource on
 * the classpath, and exposes each one as a string or a boolean. A missing key reads as an empty
 * string, and an empty string parses to false for every boolean flag.
 */
package com.appsflyer;

import android.content.Context;

import java.io.InputStream;
import java.util.Properties;

/**
 * Build and feature settings, read from settings.properties (shipped with the main code);
 * a system property "game." + name overrides a setting for a run.
 */
public class FeatureFlags {

    private static final Properties SETTINGS = new Properties();

    static {
        // If the resource is absent, getResourceAsStream returns null and load throws. The catch
        // then leaves SETTINGS empty, so every setting reads as empty unless a system property
        // supplies it.
        try (InputStream in = FeatureFlags.class.getResourceAsStream("/settings.properties")) {
            SETTINGS.load(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String setting(String name) {
        return System.getProperty("game." + name, SETTINGS.getProperty(name, ""));
    }

    private static boolean flag(String name) {
        // Boolean.parseBoolean accepts only "true", ignoring case; for example, "yes" or "1"
        // yields false.
        return Boolean.parseBoolean(setting(name));
    }

    // use the JSON-websocket stack
    public static boolean useNewSdk() {
        return flag("use_new_sdk");
    }

    public static String getProductName() {
        return setting("product_name");
    }

    /**
     * The context argument is not read; the value comes from the same lookup as the other flags.
     */
    public static boolean useConfigPackage(Context context) {
        return flag("use_config_package");
    }

    public static boolean isKillSwitchOn() {
        return flag("kill_switch");
    }

    public static boolean allowStoredConfig() {
        return flag("allow_stored_config");
    }

    public static boolean isNetOptEnabled() {
        return flag("net_opt");
    }

    public static boolean isMediationEnabled() {
        return flag("mediation");
    }

    public static boolean isDebugEnabled() {
        return flag("ad_debug");
    }

    public static String getGoldSourceKey() {
        return setting("gold_source_key");
    }

    public static boolean isFirebaseRevenueEnabled() {
        return flag("firebase_revenue");
    }

    public static boolean isFacebookRevenueEnabled() {
        return flag("facebook_revenue");
    }
}
