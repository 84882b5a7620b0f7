package telviVan;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RevenueTrackerTest {

    @Test
    public void adRevenueReachesTheRevenueTrackersAndTheFirstDoesNotCloseADay() {
        Application app = RuntimeEnvironment.getApplication();
        torriVel.AppInitializer.getInstance().init(app);
        AppEventsLogger.loggedEvents.clear();
        FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(app);
        firebase.eventParams.clear();

        // the ad-revenue JSON as the ad layer hands it over (its keys are hidden, "" in this build)
        String revenue = "{\"\":0.5}";
        IxraTor.AnalyticsReporter.getInstance().onRevenue(revenue);
        RevenueTracker.getInstance().onRevenue(revenue);

        assertEquals("0.5", String.valueOf(firebase.eventParams.get(0).get("")));
        // the revenue event only: the first revenue starts the 24h/48h/72h windows, it sends no window sum
        assertEquals(Arrays.asList("=" + (double) (0.5f * 7.85f)), AppEventsLogger.loggedEvents);
    }
}
