/*
 * Checks the static SdkBridge calls the game engine uses, inside a MainActivity running under the
 * game's App class. For calls that answer through a script callback, the test finds the last
 * ExportJavaFunction record whose first element is that callback and reads its third element. For
 * calls that start activities, it reads Robolectric's recorded intents after a short main-looper
 * idle. Some tests change the default locale and the game.net_opt system property, and both are
 * restored after each test.
 */
package veldeTra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.game.App;
import com.android.game.MainActivity;
import com.appsflyer.SdkCore;

import java.time.Duration;
import java.util.Locale;

import layaair.game.browser.ExportJavaFunction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class SdkBridgeTest {
    private MainActivity activity;
    /**
     * Captured at construction so tearDown can restore the default locale that one test replaces.
     */
    private final Locale locale = Locale.getDefault();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Cleared so each test scans only its own answers.
        ExportJavaFunction.received.clear();
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
        System.clearProperty("game.net_opt");
    }

    private static void idle() {
        // idleFor advances the main looper 20 ms and runs what falls due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    // the value the engine received for a script callback
    private static Object answer(Object callback) {
        // Scans newest first and matches by identity, so when one callback is used twice, as in
        // the locale test, the later answer wins.
        for (int i = ExportJavaFunction.received.size() - 1; i >= 0; i--) {
            Object[] call = ExportJavaFunction.received.get(i);
            if (call[0] == callback) {
                return call[2];
            }
        }
        throw new AssertionError("no answer for " + callback);
    }

    @Test
    public void networkStateIsAnsweredToTheEngine() {
        boolean available = SdkBridge.isNetworkAvailable();
        Object callback = new Object();
        SdkBridge.checkNetworkAvailable(callback);
        assertEquals(available, answer(callback));
    }

    @Test
    @Config(qualifiers = "fr-rFR")
    public void localeCodesComeFromTheDevice() {
        Locale.setDefault(Locale.FRANCE);
        assertEquals("FR", SdkBridge.countryCode());
        assertTrue(SdkBridge.countryLanguageCode().startsWith("fr"));
        Object callback = new Object();
        SdkBridge.callCountryCode(callback);
        assertEquals("FR", answer(callback));
        SdkBridge.callCountryLanguageCode(callback);
        assertEquals(SdkBridge.countryLanguageCode(), answer(callback));
    }

    @Test
    public void serverTimeFollowsTheClock() {
        long before = System.currentTimeMillis();
        long time = SdkBridge.serverTimeMillisLong();
        assertTrue(time >= before && time <= System.currentTimeMillis());
        // The long and double forms must agree within 100 ms.
        assertEquals(SdkBridge.serverTimeMillisLong(), SdkBridge.serverTimeMillis(), 100d);
        Object callback = new Object();
        SdkBridge.callServerTimeMillis(callback);
        // The callback answer is taken later, so it can only be equal to the earlier time or
        // greater.
        assertTrue((Long) answer(callback) >= time);
    }

    @Test
    public void loginUidAndDeviceIdAreKept() {
        SdkBridge.onLoginSuccess("10086", "https://game.example/");
        idle();
        assertEquals("10086", SdkBridge.getUID());
        String device = SdkBridge.getDeviceID();
        assertFalse(TextUtils.isEmpty(device));
        // A second read gives the same id, so the device id stays fixed after first use.
        assertEquals(device, SdkBridge.getDeviceID());
    }

    @Test
    public void storedRdTypeIsAnswered() {
        // The key comes from the same XorUtil call that getRdType is expected to use, so both
        // sides read the same preference entry.
        norteVio.CommonUtils.putAndCommitKey(SdkCore.getContext(), DraraVio.XorUtil.xorString(new byte[]{}, ""), "organic");
        assertEquals("organic", SdkBridge.getRdType());
    }

    @Test
    public void remoteConfigFallsBackToTheGameDefaults() {
        // No remote value exists for the key, so each getter returns the default it is given. Both
        // boolean defaults are checked, so a getter that always returns true or always returns
        // false cannot pass.
        assertEquals(2.5f, SdkBridge.getNumberValue("missing", 2.5f), 0f);
        assertEquals("dflt", SdkBridge.getStringValue("missing", "dflt"));
        assertTrue(SdkBridge.getBooleanValue("missing", true));
        assertFalse(SdkBridge.getBooleanValue("missing", false));
    }

    @Test
    public void mediationDebuggerOpensOverTheGame() {
        SdkBridge.showMediationDebugger();
        ViewGroup content = activity.findViewById(android.R.id.content);
        View top = content.getChildAt(content.getChildCount() - 1);
        assertTrue(top instanceof TextView);
        // The debugger is the newest content child: a TextView with a fixed leading text.
        assertTrue(((TextView) top).getText().toString().startsWith("AppLovin SDK"));
    }

    @Test
    public void storeWebAndInstalledCheck() {
        SdkBridge.openAppInPlay("com.other.game");
        idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.other.game", store.getDataString());

        // An empty package name falls back to the game's own store page.
        SdkBridge.openAppInPlay("");
        idle();
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());

        SdkBridge.openWebPage("https://example.org/news");
        idle();
        assertEquals("https://example.org/news", shadowOf(activity).getNextStartedActivity().getDataString());

        // The package manager knows nothing of the package until it is installed through the
        // shadow.
        assertFalse(SdkBridge.checkAppInstalled("com.other.game"));
        PackageInfo info = new PackageInfo();
        info.packageName = "com.other.game";
        shadowOf(activity.getPackageManager()).installPackage(info);
        assertTrue(SdkBridge.checkAppInstalled("com.other.game"));
    }

    @Test
    public void netOptIsReachedOnlyWhenSwitchedOn() {
        SdkBridge.netOpt(1);
        idle();
        System.setProperty("game.net_opt", "true");
        // With the property unset, the earlier call leaves the success flag off.
        assertFalse(SdkBridge.netOptIsSuccessUsed());
        SdkBridge.netOpt(1);
        idle();
        // A call with 1 turns the flag on, and a call with 0 turns it back off.
        assertTrue(SdkBridge.netOptIsSuccessUsed());
        SdkBridge.netOpt(0);
        idle();
        assertFalse(SdkBridge.netOptIsSuccessUsed());
    }
}
