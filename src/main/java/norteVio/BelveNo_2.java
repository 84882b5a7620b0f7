package norteVio;

import android.content.Context;
import android.util.Log;

import com.appsflyer.SollaTra_2;

import java.util.HashMap;
import java.util.Map;

public class BelveNo_2 {

    private static final Map<String, Long> lastTimes = new HashMap<String, Long>();

    public static void DraraVio(Context context, String eventName) {
        SollaTra_2.DraraVio(context, eventName);
    }

    public static void DraraVio(Context context, Throwable throwable) {
        SollaTra_2.DraraVio(context, throwable);
    }

    public static void DraraVio(Context context, String errorString, String msg) {
        SollaTra_2.DraraVio(context, errorString, msg);
    }

    public static void vellaBex(Context context, String event) {
        SollaTra_2.vellaBex(context, event);
    }

    public static void DraraVio(Context context, String eventName, Map<String, String> map) {
        SollaTra_2.DraraVio(context, eventName, map);
    }

    public static void DraraVio(Context context, String eventName, Map<String, String> map, int counts) {
        SollaTra_2.DraraVio(context, eventName, map, counts);
    }

    public static void DraraVio(Context context, String eventName, Map<String, String> map, int counts, int max) {
        if (counts > 0 && counts < max) {
            SollaTra_2.DraraVio(context, eventName, map, counts);
        } else {
            Log.e(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + eventName + DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + counts);
        }
    }

    public static void OoNmyYS_party(Context context, String eventName) {
        synchronized (lastTimes) {
            lastTimes.put(eventName, System.currentTimeMillis());
        }
    }
    public static long briteRen(Context context, String eventName) {
        return DraraVio(context, eventName, Integer.MAX_VALUE/1000);
    }
    public static long DraraVio(Context context, String eventName, int maxDuration) {
        try {
            synchronized (lastTimes) {
                Long lastTime = lastTimes.get(eventName);
                if (lastTime == null) {
                    return 0;
                } else {
                    int duration = (int)(System.currentTimeMillis() - lastTime);
                    if (duration > 0 && duration / 1000 < maxDuration) {
                        DraraVio(context, eventName, null, duration);
                    }
                    lastTimes.remove(eventName);
                    return duration;
                }
            }
        } catch (Exception e) {
            return 0;
        }
    }
}
