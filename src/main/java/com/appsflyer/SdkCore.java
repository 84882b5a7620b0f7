/*
 * Process-wide static holder for the Application, a main-thread Handler, the current Activity and
 * facts about this launch. init stamps the launch time and compares today's yyyyMMdd date with the
 * one stored under core_launch_day to set the first-launch and new-day flags, then stores today's
 * date. The two flags are therefore false until init runs. attach(Application) only sets the
 * context, with none of those side effects. getActivity returns whatever attach(Activity) last
 * stored, or null before the first call.
 */
package com.appsflyer;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.facebook.appevents.AppEventsLogger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import norteVio.CommonUtils;

/**
 * SDK core: the application, the main Handler, the current activity, the foreground flag and the launch facts.
 */
public class SdkCore {

    private static final String KEY_LAUNCH_DAY = "core_launch_day";

    private static Application context;
    private static Activity activity;
    private static AppEventsLogger appEventsLogger;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Set at class load, so getTimeSinceLaunch works even if init is never called; init restarts
     * it.
     */
    private static long launchTime = SystemClock.elapsedRealtime();
    private static boolean isNewDay;
    private static boolean isFirstLaunch;

    // the app is in the foreground
    public static boolean isForeground;

    public static void attach(Application application) {
        context = application;
    }

    public static void init(Application application) {
        context = application;
        launchTime = SystemClock.elapsedRealtime();
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        String lastDay = CommonUtils.getByKey(application, KEY_LAUNCH_DAY, "");
        // An empty stored day means no day was ever stored, so this is the first launch. Any
        // stored day that differs from today marks a new day, and so does a first launch.
        isFirstLaunch = lastDay.isEmpty();
        isNewDay = !today.equals(lastDay);
        // Today is written back at once, so a second init in the same day reports isNewDay and
        // isFirstLaunch as false.
        CommonUtils.putAndCommitKey(application, KEY_LAUNCH_DAY, today);
        appEventsLogger = AppEventsLogger.newLogger(application);
    }

    public static Application getContext() {
        return context;
    }

    public static Handler getHandler() {
        return HANDLER;
    }

    public static void attach(Activity current) {
        activity = current;
    }

    public static Activity getActivity() {
        return activity;
    }

    public static AppEventsLogger getAppEventsLogger() {
        return appEventsLogger;
    }

    // first launch of this day
    public static boolean getIsNewDay() {
        return isNewDay;
    }

    // first launch of the app
    public static boolean getIsFirstLaunch() {
        return isFirstLaunch;
    }

    // milliseconds since the launch
    public static long getTimeSinceLaunch() {
        // elapsedRealtime is monotonic and includes deep sleep, so the result is not affected by
        // wall-clock changes.
        return SystemClock.elapsedRealtime() - launchTime;
    }
}
