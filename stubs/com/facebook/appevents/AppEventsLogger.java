// Stand-in for the Facebook SDK's AppEventsLogger (com.facebook:facebook-core): a service this build can't have.
// It keeps the events it is given, in order, and logs them.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AppEventsLogger {

    public static final List<String> loggedEvents = new ArrayList<>();

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
        record(eventName + "=" + valueToSum, parameters);
    }

    public void logEvent(String eventName, Bundle parameters) {
        record(eventName, parameters);
    }

    private static void record(String event, Bundle parameters) {
        loggedEvents.add(event);
        Log.d("AppEventsLogger", event + " " + parameters);
    }
}
