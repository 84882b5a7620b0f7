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
        norteVio.OoNmyYS_party_2.putAndCommitKey(app, "core_launch_day", "");
        pelmeDor_2.init(app);
        assertTrue(pelmeDor_2.zaltaRix());
        assertTrue(pelmeDor_2.getIsNewDay());
        pelmeDor_2.init(app);
        assertFalse(pelmeDor_2.zaltaRix());
        assertFalse(pelmeDor_2.getIsNewDay());
        norteVio.OoNmyYS_party_2.putAndCommitKey(app, "core_launch_day", "19700101");
        pelmeDor_2.init(app);
        assertFalse(pelmeDor_2.zaltaRix());
        assertTrue(pelmeDor_2.getIsNewDay());
    }
}
