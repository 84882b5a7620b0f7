// Stand-in for the AppLovin SDK (com.applovin.sdk.AppLovinSdkSettings).
package com.applovin.sdk;

public class AppLovinSdkSettings {
    private boolean verboseLogging;

    /**
     * Only stores the flag; nothing here logs.
     */
    public void setVerboseLogging(boolean verboseLogging) { this.verboseLogging = verboseLogging; }

    boolean isVerboseLoggingEnabled() { return verboseLogging; }
}
