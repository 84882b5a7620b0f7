/*
 * Drives the AdSdk singleton inside a Robolectric activity and checks the effect on the activity's
 * content view. Icon ads are added as children whose FrameLayout params carry the requested size
 * and margins, and OkSpin icons appear only after loading. A GSpace order is answered true once
 * and false after. The offer wall reports its close and the balance to its listener. Each check
 * reads the newest child of the content view, so every show call must come after setUp's banner
 * has settled.
 */
package com.appsflyer.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.appsflyer.SdkCore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The engine's mediation icon ads, GSpace orders and offer wall through the ad facade.
@RunWith(RobolectricTestRunner.class)
public class AdSdkTest {
    private Activity activity;
    private final AdSdk ads = AdSdk.getInstance();
    private final List<String> answers = new ArrayList<>();

    @Before
    public void setUp() {
        // the app's start ran AdSdk.init; it starts the offer wall only with the ad config, whose keys are hidden ("")
        OfferWallManager.getInstance().init(RuntimeEnvironment.getApplication(), null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(new FrameLayout(activity));
        // Attaching the activity, showing the banner and idling the main looper run any posted
        // view work first, so the child counts taken in the tests stay stable.
        SdkCore.attach(activity);
        ads.showBanner(activity, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void iconAdsShowAtTheEnginesPlaceAndSizeThenHide() {
        ads.adFlyShowIconAd("fly", 120, 60, 10, 20, false);
        assertIcon(120, 60, 10, 20);
        ads.adFlyHideIconAd("fly");
        ads.flatAdsShowIconAd("flat", 80, 80, 5, 6);
        assertIcon(80, 80, 5, 6);
        ads.flatAdsHideIconAd("flat");
        ads.cashCatShowIconAd("cat", 70, 50, 1, 2);
        assertIcon(70, 50, 1, 2);
        ads.cashCatHideIconAd("cat");
    }

    @Test
    public void okSpinAndMediationIconsShowOnlyOnceLoaded() {
        assertFalse(ads.okSpinIsIconReady("spin"));
        ads.okSpinShowIconAd("spin", 90, 90, 3, 4);
        // A show call before loading is expected to add nothing, so this count is the baseline for
        // the later checks.
        int shown = content().getChildCount();
        ads.okSpinLoadIconAd("spin");
        assertTrue(ads.okSpinIsIconReady("spin"));
        assertTrue(ads.okSpinIsInteractiveReady("spin"));
        ads.okSpinShowIconAd("spin", 90, 90, 3, 4);
        assertEquals(shown + 1, content().getChildCount());
        ads.okSpinHideIconAd("spin");
        ads.mediationLoadIconAd("med");
        ads.mediationShowIconAd("med", 40, 30, 7, 8);
        assertIcon(40, 30, 7, 8);
        ads.mediationHideIconAd("med");
        // After both hides the count is back at the baseline, so hiding takes the icon view out of
        // the layout rather than only making it invisible.
        assertEquals(shown, content().getChildCount());
    }

    @Test
    public void aGSpaceOrderIsConsumedOnce() {
        ads.setGSpaceListener((order, success) -> answers.add(order + " " + success));
        ads.okSpinConsumeGSpaceOrder("order-1");
        // The second consume of the same order id is expected to report false to the listener.
        ads.okSpinConsumeGSpaceOrder("order-1");
        assertEquals(Arrays.asList("order-1 true", "order-1 false"), answers);
    }

    @Test
    public void offerWallOpensAndReportsTheEarnedBalance() {
        ads.setOfferWallListener(new OfferWallListener() {
            public void onOfferWallClosed(String appKey) { answers.add("closed " + appKey); }

            public void onCurrencyBalance(String adUnitId, int balance) { answers.add(adUnitId + " " + balance); }
        });
        ads.openOfferWall("wall", true);
        // The wall is the newest content child. Two clicks on it and one on its first child must
        // together give one close report and a balance of 20. The later query reports 0, and the
        // wall ends detached.
        ViewGroup wall = (ViewGroup) content().getChildAt(content().getChildCount() - 1);
        wall.performClick();
        wall.performClick();
        wall.getChildAt(0).performClick();
        ads.queryCurrencyBalance("wall");
        assertEquals(Arrays.asList("closed wall", "wall 20", "wall 0"), answers);
        assertNull(wall.getParent());
    }

    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * Reads the newest content child, so it must be called right after the matching show call. The
     * order width, height, left margin, top margin matches the last four show arguments.
     */
    private void assertIcon(int width, int height, int left, int top) {
        View icon = content().getChildAt(content().getChildCount() - 1);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) icon.getLayoutParams();
        assertEquals(Arrays.asList(width, height, left, top),
                Arrays.asList(params.width, params.height, params.leftMargin, params.topMargin));
    }
}
