// Stand-in for the ad module's scheduler (absent code): remembers that it was started.
package com.appsflyer.ad;

public class Scheduler {
    private static final Scheduler INSTANCE = new Scheduler();
    private boolean started;

    public static Scheduler getInstance() { return INSTANCE; }

    public void init() { started = true; }
}
