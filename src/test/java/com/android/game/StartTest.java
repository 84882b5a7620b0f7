/*
 * Starts the program's App in Robolectric and checks the path from the SDK side to the engine
 * bridge, whose deliveries are recorded in Cocos2dxJavascriptJavaBridge.scripts. setUp marks the
 * engine not ready and clears that list, so each test sees only its own deliveries. SdkBridge.init
 * then makes the engine ready, and idling the looper delivers what was held.
 */
package com.android.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import veldeTra.SdkBridge;
import veldeTra.ActivityBridge;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class StartTest {

    @Before
    public void setUp() {
        ActivityBridge.getInstance().engineReady = false;
        Cocos2dxJavascriptJavaBridge.scripts.clear();
    }

    /**
     * Moves only the main looper's clock, with no real sleep, unlike the session test helpers.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void appStartsActivityAttachesAndHeldCallbackReachesEngineAfterInit() {
        // App.onCreate has already run and given SdkCore the application context.
        assertSame(RuntimeEnvironment.getApplication(), com.appsflyer.SdkCore.getContext());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Setting up MainActivity registers it with the bridge and marks it attached.
        assertSame(activity, ActivityBridge.getInstance().getActivity());
        assertTrue(ActivityBridge.getInstance().attached);

        com.appsflyer.ProductInfo product = new com.appsflyer.ProductInfo();
        product.id = "gem_1";
        List<com.appsflyer.ProductInfo> products = Collections.singletonList(product);
        // This is the JSON the engine should receive, built with the same shared Gson.
        String json = com.appsflyer.GsonHolder.getGson().toJson(products);

        // the engine is not ready: the list is refused and held
        assertFalse(veldeTra.CallbackManager.getInstance().onInAppProducts(products));
        assertTrue(Cocos2dxJavascriptJavaBridge.scripts.isEmpty());

        SdkBridge.init("", 0, "");
        idle(20);
        // After init, the held list arrives as that JSON once the looper runs.
        assertTrue(Cocos2dxJavascriptJavaBridge.scripts.contains(json));
        // and a callback sent once the engine is ready goes straight through
        assertTrue(veldeTra.CallbackManager.getInstance().onPartyMembers("{\"a\":1}"));
        // The string is forwarded exactly as given, with no wrapping.
        assertEquals("{\"a\":1}", Cocos2dxJavascriptJavaBridge.scripts.get(Cocos2dxJavascriptJavaBridge.scripts.size() - 1));
    }

    @Test
    public void rewardedAdRewardReachesTheEngine() {
        // the ad unit ids that AdSdk.init hands on from the config (hidden in this build)
        com.appsflyer.AdNetworkInitializer.initialize(RuntimeEnvironment.getApplication(), "banner", "inter", "reward", "open", null, null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SdkBridge.init("", 0, "");
        idle(20);
        // Cleared so that only the ad's deliveries are counted below.
        Cocos2dxJavascriptJavaBridge.scripts.clear();

        assertTrue(SdkBridge.hasRewardedVideoAd("level"));
        SdkBridge.showRewardedVideoAd("level");
        idle(20);
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup ad = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        // The display alone sent one script, the placement name.
        assertEquals(Collections.singletonList("level"), Cocos2dxJavascriptJavaBridge.scripts);
        // the close button grants the reward, then closes: both reach the engine
        ad.getChildAt(0).performClick();
        // Two more scripts follow the close click, each of them just the placement.
        assertEquals(Arrays.asList("level", "level", "level"), Cocos2dxJavascriptJavaBridge.scripts);
    }
}
