package com.appsflyer;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the third-party analytics SDK the game reports to (events with a label, a parameter map or a counted
 * value, error reports, page resume/pause): there is no analytics service here, so each call is written to the log
 * under the tag "SollaTra" with its values.
 */
public class AnalyticsAgent {
    private static final String TAG = "SollaTra";

    public static void report(Context context, String error) {
        Log.i(TAG, "error " + error);
    }

    public static void report(Context context, Throwable throwable) {
        Log.i(TAG, "error " + Log.getStackTraceString(throwable));
    }

    public static void reportError(String error) {
        Log.i(TAG, "error " + error);
    }

    public static void send(Context context, String eventId) {
        Log.i(TAG, "event " + eventId);
    }

    public static void report(Context context, String eventId, String label) {
        Log.i(TAG, "event " + eventId + " " + label);
    }

    public static void report(Context context, String eventId, Map<String, String> map) {
        Log.i(TAG, "event " + eventId + " " + map);
    }

    public static void report(Context context, String eventId, Map<String, String> map, int value) {
        Log.i(TAG, "event " + eventId + " " + map + " " + value);
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "resume " + activity.getClass().getName());
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "pause " + activity.getClass().getName());
    }
}
