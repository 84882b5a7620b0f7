package com.appsflyer;

/**
 * Game server base URLs (setting "servers").
 */
public class GameServers {

    public static String[] baseUrls = FeatureFlags.setting("servers").split(",");
}
