// Stand-in for the Adjust Android SDK (com.adjust.sdk, v4 API): keeps the started config, the tracked events and the
// attribution; no Adjust backend is reached. The attribution arrives through setAttribution (as the backend's answer would).
package com.adjust.sdk;

import java.util.ArrayList;
import java.util.List;

public class Adjust {
    private static AdjustConfig config;
    private static AdjustAttribution attribution;
    public static final List<AdjustEvent> trackedEvents = new ArrayList<>();

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static void trackEvent(AdjustEvent event) {
        if (config != null) {
            trackedEvents.add(event);
        }
    }

    // sessions are measured by the Adjust backend, which this build can't reach
    public static void onResume() {
    }

    public static void onPause() {
    }

    public static AdjustAttribution getAttribution() {
        return attribution;
    }

    public static String getAdid() {
        return attribution == null ? null : attribution.adid;
    }

    public static String getSdkVersion() {
        return "android4.33.0";
    }

    /** The attribution answered for this install: stored and handed to the started config's listener. */
    public static void setAttribution(AdjustAttribution newAttribution) {
        attribution = newAttribution;
        if (config != null && config.onAttributionChangedListener != null) {
            config.onAttributionChangedListener.onAttributionChanged(newAttribution);
        }
    }
}
