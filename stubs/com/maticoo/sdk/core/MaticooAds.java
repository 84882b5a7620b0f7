// Stand-in for the Maticoo (zMaticoo) ads SDK: it is told which activity is in front.
package com.maticoo.sdk.core;

import android.app.Activity;

public class MaticooAds {
    private static Activity resumedActivity;

    public static void onResume(Activity activity) { resumedActivity = activity; }

    public static void onPause(Activity activity) {
        if (resumedActivity == activity) {
            resumedActivity = null;
        }
    }
}
