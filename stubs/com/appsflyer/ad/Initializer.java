// Stand-in for the ad module's initializer (absent code): remembers that it was started and got an activity.
package com.appsflyer.ad;

public class Initializer {
    private static final Initializer INSTANCE = new Initializer();
    private boolean initialized;
    private boolean activityAttached;

    public static Initializer getInstance() { return INSTANCE; }

    public void init() { initialized = true; }

    public void onActivityAttached() { activityAttached = initialized; }
}
