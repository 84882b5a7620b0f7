/*
 * Wrappers around the system Vibrator for one-shot buzzes and patterns. The Vibrator is fetched
 * once from the application context and kept in a static field. On API 26+ each call builds a
 * VibrationEffect; older releases use the deprecated duration and pattern methods, which ignore
 * amplitude. The overloads narrow down to either the one-shot or the waveform call, and every
 * exception is swallowed, so a call with a bad argument simply does nothing.
 */
package norteVio;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VibrateUtils {
    private static Vibrator vibrator;

    private static Vibrator getVibrator(Context context) {
        if (vibrator == null) {
            // The service name is a decoded constant; a null result leaves the field null, and the
            // lookup is retried on the next call.
            vibrator = (Vibrator) context.getApplicationContext().getSystemService(DraraVio.XorUtil.xorString(new byte[]{}, ""));
        }
        return vibrator;
    }

    /**
     * 震动 milliseconds 毫秒
     * @param milliseconds
     */
    public static void vibrate(Context context, long milliseconds) {
        vibrate(context, milliseconds, VibrationEffect.DEFAULT_AMPLITUDE);
    }
    public static void vibrate(Context context, long milliseconds, int amplitude) {
        try {
            Vibrator vib = getVibrator(context);
            // Devices without a vibrator are skipped silently.
            if (vib != null && vib.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // -1 maps to DEFAULT_AMPLITUDE. Other values must be 1 to 255, or
                    // createOneShot throws and the catch below drops the call.
                    vib.vibrate(VibrationEffect.createOneShot(milliseconds, amplitude == -1 ? VibrationEffect.DEFAULT_AMPLITUDE : amplitude));
                } else {
                    vib.vibrate(milliseconds);
                }
            }
        }catch (Exception ignore){}
    }

    /**
     * 有节奏震动
     */
    public static void vibrate(Context context, long[] pattern) {
        vibrate(context, pattern, -1);
    }
    public static void vibrateFromJson(Context context, String pattern, int repeat) {
        try
        {
            JSONObject json = new JSONObject(pattern);
            // Expects an object whose decoded key holds an array of durations; each element is
            // parsed through its string form, so numbers and numeric strings both work.
            JSONArray jsonArray = json.getJSONArray(DraraVio.XorUtil.xorString(new byte[]{73, 84, 18, 68, 82, 68, 87}, ""));
            long[] patterns = new long[jsonArray.length()];
            for(int i = 0; i < jsonArray.length(); i++)
                patterns[i] = Long.parseLong(jsonArray.get(i).toString());
            vibrate(context, patterns, repeat);
        }
        catch(JSONException e)
        {
            e.printStackTrace();
        }
    }
    public static void vibrate(Context context, int[] patterns, int repeat) {
        // Null or empty arrays are ignored; otherwise each int is widened to long.
        if (patterns != null && patterns.length > 0) {
            long[] tempArray = new long[patterns.length];
            for (int i = 0; i < patterns.length; i++) {
                tempArray[i] = patterns[i];
            }
            vibrate(context, tempArray, repeat);
        }
    }
    /**
     * Durations alternate off and on starting with a delay: {0, 200, 100, 200} starts at once,
     * buzzes 200 ms, pauses 100 ms, then buzzes 200 ms.
     */
    public static void vibrate(Context context, long[] patterns, int repeat) {
        /* 参数介绍：
        第一个参数是pattern震动模式，就是说你想让手机震动的形式，是一个long数组。
        第二个参数是repeat重复次数，为 -1的时候不重复，非 -1的时候为从pattern的指定下标开始重复*/
        try {
            Vibrator vib = getVibrator(context);
            if (vib != null && vib.hasVibrator())
            {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vib.vibrate(VibrationEffect.createWaveform(patterns, repeat));
                } else {
                    vib.vibrate(patterns,repeat);
                }
            }
        }catch (Exception ignore){}
    }
    /**
     * amplitudes gives one level per pattern segment and must match its length on API 26+; below
     * that it is ignored.
     */
    public static void vibrate(Context context, long[] patterns, int[] amplitudes, int repeat) {
        try {
            Vibrator vib = getVibrator(context);
            if(vib != null && vib.hasVibrator())
            {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    vib.vibrate(VibrationEffect.createWaveform(patterns, amplitudes, repeat == -1 ? -1 : repeat));
                else
                    vib.vibrate(patterns, repeat);
            }
        }catch (Exception ignore){}
    }

    /**
     * 取消震动
     */
    public static void cancel(Context context) {
        try {
            // A null vibrator makes cancel throw, which the catch absorbs.
            getVibrator(context).cancel();
        }catch (Exception ignore){}
    }

}
