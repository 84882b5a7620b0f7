/*
 * setUp builds a fresh activity whose content holds a FrameLayout for the banner. It initializes
 * the ad network with unit ids, registers recording listeners for rewarded, interstitial and
 * revenue events, and idles the looper before each test. Tests show an ad, find it as the last
 * child of the activity content, and press its views to drive the recorded events.
 */
package briteRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.appsflyer.AdNetworkInitializer;
import com.appsflyer.SdkCore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The engine's ad calls through the facade, the controller and the waterfall down to the MAX stand-in.
@RunWith(RobolectricTestRunner.class)
public class AdControllerTest {
    /**
     * Static and bumped in each setUp, so each test initializes with its own ids, such as banner1
     * and then banner2.
     */
    private static int run;
    private Activity activity;
    private FrameLayout container;
    private final com.appsflyer.ad.AdSdk ads = com.appsflyer.ad.AdSdk.getInstance();
    /**
     * Each list holds entries formatted by recorder as the event plus the placement, for example
     * "shown level".
     */
    private final List<String> rewarded = new ArrayList<>();
    private final List<String> interstitial = new ArrayList<>();
    private final List<String> revenue = new ArrayList<>();

    @Before
    public void setUp() {
        run++;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        SdkCore.attach(activity);
        // the unit ids AdSdk.init hands on from the ad config (whose keys are hidden), then the activity attach
        AdNetworkInitializer.initialize(activity.getApplication(), "banner" + run, "inter" + run, "reward" + run, "open" + run, null, null);
        // Hands over the container that showBannerAd later adds the banner to.
        ads.showBanner(activity, container);
        AdController.getInstance().setRewardedListener(recorder(rewarded));
        AdController.getInstance().setInterstitialListener(recorder(interstitial));
        AdNetworkInitializer.setListener(revenue::add);
        // Runs what the init and attach posted, so the hasRewardedVideo and hasInterstitialAd
        // checks in the tests find ads ready.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rewardedShowsThroughTheWaterfallAndReportsShownClickRewardClose() {
        assertTrue(ads.hasRewardedVideo("level"));
        ads.showRewardedVideo("level");
        View ad = shownAd();
        ad.performClick();
        close(ad);
        // A click and a close alone produce the reward, and the close reports rewarded before
        // closed.
        assertEquals(Arrays.asList("shown level", "clicked level", "rewarded level", "closed level"), rewarded);
        // At least one revenue entry reached the listener set in setUp.
        assertTrue(revenue.size() > 0);
    }

    @Test
    public void withNoRewardedReadyTheInterstitialStillGrantsTheReward() {
        ads.showRewardedVideo("first");
        close(shownAd());
        rewarded.clear();
        // the closed rewarded ad reloads later; the fallback interstitial must still pay out
        assertTrue(ads.hasRewardedVideo("bonus"));
        ads.showRewardedVideo("bonus");
        close(shownAd());
        // The rewarded listener gets no shown entry here. The display is reported to the
        // interstitial listener under the same placement.
        assertEquals(Arrays.asList("rewarded bonus", "closed bonus"), rewarded);
        assertEquals(Arrays.asList("shown bonus", "closed bonus"), interstitial);
    }

    @Test
    public void interstitialShowsAndSetsTheLastShownTimeTheIntervalGateReads() {
        long before = System.currentTimeMillis();
        assertTrue(ads.hasInterstitialAd("menu"));
        ads.showInterstitialAd("menu");
        // The time is set when the ad is shown and checked before the ad is closed.
        assertTrue(AdController.getInstance().getLastInterstitialShownTime() >= before);
        close(shownAd());
        assertEquals(Arrays.asList("shown menu", "closed menu"), interstitial);
        // No entry reached the rewarded listener.
        assertTrue(rewarded.isEmpty());
    }

    @Test
    public void rewardedCloseAlsoStartsTheInterstitialInterval() {
        long before = System.currentTimeMillis();
        ads.showRewardedVideo("level");
        close(shownAd());
        assertTrue(AdController.getInstance().getLastInterstitialShownTime() >= before);
    }

    @Test
    public void bannerShowsAtTheBottomOfTheContainerThenDismisses() {
        ads.showBannerAd(0);
        assertEquals(1, container.getChildCount());
        View banner = container.getChildAt(0);
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        ads.hideBannerAd();
        assertEquals(0, container.getChildCount());
        // Hiding detaches the banner view itself, not only the container's reference to it.
        assertNull(banner.getParent());
    }

    /**
     * Shown ads are added on top of the activity content, so the newest one is its last child.
     */
    private View shownAd() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    /**
     * The ad view's first child is its close button.
     */
    private static void close(View ad) {
        ((ViewGroup) ad).getChildAt(0).performClick();
    }

    /**
     * Load and load-failure callbacks are ignored, so the lists hold only shown, clicked, rewarded
     * and closed events.
     */
    private static com.appsflyer.ad.AdEventListener recorder(final List<String> events) {
        return new com.appsflyer.ad.AdEventListener() {
            public void onAdLoaded(String p) { }
            public void onAdDisplayed(String p) { events.add("shown " + p); }
            public void onAdLoadFailed(String p) { }
            public void onAdClicked(String p) { events.add("clicked " + p); }
            public void onAdRewarded(String p) { events.add("rewarded " + p); }
            public void onAdClosed(String p) { events.add("closed " + p); }
        };
    }
}
