/*
 * Thin front over AnalyticsAgent for event, error and count reports, plus a simple timer.
 * markStart records the current wall-clock time per event name in a shared map. The timing report
 * later reads that entry, reports the elapsed milliseconds as a count when they fall in range, and
 * clears the entry. All map access is synchronized on the map itself.
 */
package norteVio;

import android.content.Context;
import android.util.Log;

import com.appsflyer.AnalyticsAgent;

import java.util.HashMap;
import java.util.Map;

public class Tracker {

    /**
     * Start times in milliseconds keyed by event name; a name has at most one pending start.
     */
    private static final Map<String, Long> lastTimes = new HashMap<String, Long>();

    public static void report(Context context, String eventName) {
        AnalyticsAgent.report(context, eventName);
    }

    public static void report(Context context, Throwable throwable) {
        AnalyticsAgent.report(context, throwable);
    }

    public static void report(Context context, String errorString, String msg) {
        AnalyticsAgent.report(context, errorString, msg);
    }

    public static void send(Context context, String event) {
        AnalyticsAgent.send(context, event);
    }

    public static void report(Context context, String eventName, Map<String, String> map) {
        AnalyticsAgent.report(context, eventName, map);
    }

    public static void report(Context context, String eventName, Map<String, String> map, int counts) {
        AnalyticsAgent.report(context, eventName, map, counts);
    }

    public static void report(Context context, String eventName, Map<String, String> map, int counts, int max) {
        // Only counts strictly between 0 and max are sent; for example counts 0 or counts equal to
        // max is only logged.
        if (counts > 0 && counts < max) {
            AnalyticsAgent.report(context, eventName, map, counts);
        } else {
            Log.e(DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, "") + eventName + DraraVio.XorUtil.xorString(new byte[]{}, "") + counts);
        }
    }

    public static void markStart(Context context, String eventName) {
        synchronized (lastTimes) {
            // A second markStart for the same name overwrites the first start time.
            lastTimes.put(eventName, System.currentTimeMillis());
        }
    }
    public static long elapsed(Context context, String eventName) {
        // The bound is Integer.MAX_VALUE / 1000 seconds, so almost any positive duration is
        // reported.
        return report(context, eventName, Integer.MAX_VALUE/1000);
    }
    /**
     * maxDuration is in seconds while duration is in ms. Example: a start at t=1000 and a call at
     * t=4500 give 3500 ms; 3500/1000 = 3 < 5, so counts=3500 is reported. Without a recorded start
     * the result is 0.
     */
    public static long report(Context context, String eventName, int maxDuration) {
        try {
            synchronized (lastTimes) {
                Long lastTime = lastTimes.get(eventName);
                if (lastTime == null) {
                    return 0;
                } else {
                    int duration = (int)(System.currentTimeMillis() - lastTime);
                    if (duration > 0 && duration / 1000 < maxDuration) {
                        report(context, eventName, null, duration);
                    }
                    // The entry is removed even when nothing was reported, so a repeated call
                    // without a new markStart returns 0.
                    lastTimes.remove(eventName);
                    return duration;
                }
            }
        } catch (Exception e) {
            return 0;
        }
    }
}
