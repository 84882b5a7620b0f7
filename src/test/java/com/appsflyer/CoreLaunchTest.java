/*
 * Drives SdkCore.init three times against the stored launch day and checks the first-launch and
 * new-day flags it sets. The value written to the store before each init decides what the
 * assertions after it expect.
 */
package com.appsflyer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoreLaunchTest {

    @Test
    public void onlyTheFirstLaunchOfTheDayIsNewAndOnlyTheFirstEverIsFirst() {
        Application app = RuntimeEnvironment.getApplication();
        // An empty stored day makes the next init report both flags.
        norteVio.CommonUtils.putAndCommitKey(app, "core_launch_day", "");
        SdkCore.init(app);
        assertTrue(SdkCore.getIsFirstLaunch());
        assertTrue(SdkCore.getIsNewDay());
        SdkCore.init(app);
        assertFalse(SdkCore.getIsFirstLaunch());
        assertFalse(SdkCore.getIsNewDay());
        // A day long past makes init report a new day, while first launch stays off.
        norteVio.CommonUtils.putAndCommitKey(app, "core_launch_day", "19700101");
        SdkCore.init(app);
        assertFalse(SdkCore.getIsFirstLaunch());
        assertTrue(SdkCore.getIsNewDay());
    }
}
