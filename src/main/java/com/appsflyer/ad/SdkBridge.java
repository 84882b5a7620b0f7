/*
 * Static helpers that pass calls through to SdkCore to get the application, main handler, current
 * activity, new-day flag and Facebook event logger.
 */
package com.appsflyer.ad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;

import com.appsflyer.SdkCore;
import com.facebook.appevents.AppEventsLogger;

/**
 * SdkBridge：用于获取sdk里的一些对象，比如context、handler等
 */
public class SdkBridge {

    public static Application getContext() {
        return SdkCore.getContext();
    }

    public static boolean getIsNewDay() {
        return SdkCore.getIsNewDay();
    }

    public static Handler getHandler() {
        return SdkCore.getHandler();
    }

    public static Activity getActivity() {
        return SdkCore.getActivity();
    }

    /**
     * Reads the debuggable bit from the given context's ApplicationInfo flags directly, without
     * going through SdkCore.
     */
    public static boolean isDebuggable(Context context) {
        return (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
    }

    public static AppEventsLogger getAppEventsLogger() {
        return SdkCore.getAppEventsLogger();
    }
}
