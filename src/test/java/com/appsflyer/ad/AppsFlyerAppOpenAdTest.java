/*
 * Checks that an app-open ad appears when the activity comes back from the background. The process
 * lifecycle provider is set up so foreground changes are seen, the ad networks are initialized
 * with an app-open unit, and the activity is cycled twice through pause, stop, restart and resume.
 * The ad shows as one extra content child, and a click on its first child removes it.
 */
package com.appsflyer.ad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.appsflyer.AdNetworkInitializer;
import com.appsflyer.SdkCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppsFlyerAppOpenAdTest {

    @Test
    public void appOpenAdShowsWhenTheAppReturnsToTheForeground() {
        // Sets up the process lifecycle owner, which is otherwise started by a content provider
        // that Robolectric does not run on its own.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        Application app = activity.getApplication();
        SdkCore.attach(activity);
        AdNetworkInitializer.initialize(app, "banner-open", "inter-open", "reward-open", "open-unit", null, null);
        AdSdk.getInstance().showBanner(activity, new FrameLayout(activity));
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The baseline is taken after the banner settles, so the single extra child counted later
        // is the app-open view.
        int before = content.getChildCount();

        // the first return fetches the ad once the SDK is up, a later return shows it
        controller.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().restart().resume();
        assertEquals(before + 1, content.getChildCount());
        ((ViewGroup) content.getChildAt(before)).getChildAt(0).performClick();
        assertEquals(before, content.getChildCount());
    }
}
