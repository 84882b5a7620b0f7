/*
 * Forwards events, errors and numeric values to AnalyticsAgent, and measures durations between
 * named start and end points. markStart records the current time under an event name in a shared
 * static map. reportElapsed, or elapsed, later reads that time, reports the gap in milliseconds if
 * it fits the limit, and removes the entry, so each start is used by one measurement. Every access
 * to the map in this class locks on the map itself.
 */
package MilaRex;

import android.content.Context;
import android.util.Log;

import com.appsflyer.AnalyticsAgent;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private static final Map<String, Long> START_TIMES;

    public static void report(final Context context, final String event) {
        AnalyticsAgent.report(context, event);
    }

    public static void report(final Context context, final Throwable e) {
        AnalyticsAgent.report(context, e);
    }

    public static void report(final Context context, final String event, final String value) {
        AnalyticsAgent.report(context, event, value);
    }

    public static void send(final Context context, final String eventName) {
        AnalyticsAgent.send(context, eventName);
    }

    public static void report(final Context context, final String event, final Map<String, String> props) {
        AnalyticsAgent.report(context, event, props);
    }

    public static void report(final Context context, final String event, final Map<String, String> props, final int value) {
        AnalyticsAgent.report(context, event, props, value);
    }

    // Only values between 0 and maxValue (exclusive) are reported; others are just logged.
    public static void report(final Context context, final String event, final Map<String, String> props, final int value, final int maxValue) {
        // For example, with maxValue 100 the values 1 through 99 are reported, while 0, negatives
        // and 100 are logged together with the event name.
        if (value > 0 && value < maxValue) {
            AnalyticsAgent.report(context, event, props, value);
        }
        else {
            Log.e(DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, "") + event + DraraVio.XorUtil.xorString(new byte[]{}, "") + value);
        }
    }

    /**
     * Calling this again for the same name before a measurement replaces the earlier start time;
     * context is not used.
     */
    public static void markStart(final Context context, final String eventName) {
        synchronized (Tracker.START_TIMES) {
            Tracker.START_TIMES.put(eventName, System.currentTimeMillis());
        }
    }

    public static long elapsed(final Context context, final String event) {
        // 2147483 is Integer.MAX_VALUE divided by 1000, so every positive duration below
        // 2147483000 ms passes the seconds check.
        return reportElapsed(context, event, 2147483);
    }

    // Reports the milliseconds since markStart when they are under maxSeconds, then forgets the start time.
    public static long reportElapsed(final Context context, final String event, final int maxSeconds) {
        try {
            synchronized (Tracker.START_TIMES) {
                final Long time = Tracker.START_TIMES.get(event);
                if (time != null) {
                    // The long difference is cast to int, so a gap beyond about 24.8 days wraps
                    // and may come out zero or negative, which skips the report.
                    final int duration = (int)(System.currentTimeMillis() - time);
                    // Example: a start 1500 ms ago with maxSeconds 10 gives 1500 / 1000 = 1, which
                    // is under 10, so 1500 is reported with null props and returned.
                    if (duration > 0 && duration / 1000 < maxSeconds) {
                        report(context, event, null, duration);
                    }
                    // The entry is removed even when the report was skipped, so a second call
                    // without a new markStart returns 0.
                    Tracker.START_TIMES.remove(event);
                    return duration;
                }
            }
        }
        catch (Exception ex) {}
        // Reached when no start was recorded for event or when the lookup threw.
        return 0L;
    }

    static {
        START_TIMES = new HashMap<String, Long>();
    }
}
