package MilaRex;

import android.content.Context;
import android.util.Log;

import com.appsflyer.SollaTra_2;

import java.util.HashMap;
import java.util.Map;

public class DraraVio_2 {
    private static final Map<String, Long> START_TIMES;

    public static void DraraVio(final Context context, final String event) {
        SollaTra_2.DraraVio(context, event);
    }

    public static void DraraVio(final Context context, final Throwable e) {
        SollaTra_2.DraraVio(context, e);
    }

    public static void DraraVio(final Context context, final String event, final String value) {
        SollaTra_2.DraraVio(context, event, value);
    }

    public static void vellaBex(final Context context, final String eventName) {
        SollaTra_2.vellaBex(context, eventName);
    }

    public static void DraraVio(final Context context, final String event, final Map<String, String> props) {
        SollaTra_2.DraraVio(context, event, props);
    }

    public static void DraraVio(final Context context, final String event, final Map<String, String> props, final int value) {
        SollaTra_2.DraraVio(context, event, props, value);
    }

    // Only values between 0 and maxValue (exclusive) are reported; others are just logged.
    public static void DraraVio(final Context context, final String event, final Map<String, String> props, final int value, final int maxValue) {
        if (value > 0 && value < maxValue) {
            SollaTra_2.DraraVio(context, event, props, value);
        }
        else {
            Log.e(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + event + DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + value);
        }
    }

    public static void markStart(final Context context, final String eventName) {
        synchronized (DraraVio_2.START_TIMES) {
            DraraVio_2.START_TIMES.put(eventName, System.currentTimeMillis());
        }
    }

    public static long elapsed(final Context context, final String event) {
        return reportElapsed(context, event, 2147483);
    }

    // Reports the milliseconds since markStart when they are under maxSeconds, then forgets the start time.
    public static long reportElapsed(final Context context, final String event, final int maxSeconds) {
        try {
            synchronized (DraraVio_2.START_TIMES) {
                final Long time = DraraVio_2.START_TIMES.get(event);
                if (time != null) {
                    final int duration = (int)(System.currentTimeMillis() - time);
                    if (duration > 0 && duration / 1000 < maxSeconds) {
                        DraraVio(context, event, null, duration);
                    }
                    DraraVio_2.START_TIMES.remove(event);
                    return duration;
                }
            }
        }
        catch (Exception ex) {}
        return 0L;
    }

    static {
        START_TIMES = new HashMap<String, Long>();
    }
}
