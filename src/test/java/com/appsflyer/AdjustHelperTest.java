package com.appsflyer;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdjustHelperTest {

    @Test
    public void attributionNetworkIsStoredReportedAndAnswersRdType() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        SdkCore.init(app);
        AdjustHelper.init(app, "app-token");
        // the init stores the advertising id from a thread of its own, under the same hidden key: let it land first
        long end = System.currentTimeMillis() + 5000;
        while (AdjustHelper.getStoredNetwork().isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        final List<String> seen = new ArrayList<>();
        AdjustHelper.setOnAttributionChangedListener(new OnAttributionChangedListener() {
            @Override
            public void onAttributionChanged(AdjustAttribution attribution) {
                seen.add(AdjustHelper.getStoredNetwork());
                seen.add(AdjustHelper.getRdType());
            }
        });
        int reported = drateTro.StatsManagerTest.queued().size();

        AdjustAttribution attribution = new AdjustAttribution();
        attribution.network = "Facebook Installs";
        Adjust.setAttribution(attribution);

        // stored, and the rd type answers from the stored value (both keys are hidden, "" in this build)
        assertEquals("[Facebook Installs, Facebook Installs]", seen.toString());
        // reported to the stats SDK
        assertEquals(reported + 1, drateTro.StatsManagerTest.queued().size());
    }
}
