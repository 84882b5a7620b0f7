/*
 * Exercises self-served ads under Robolectric. It covers an icon ad placed at the size and
 * position the engine passes, with its image fetched from a local MockWebServer; a click that
 * opens a URL; an H5 page with a countdown reward; and the FrequencyLimiter daily cap and
 * interval. Each test records the callbacks AdManager reports through a NewbyearListener into
 * events, so assertions compare the exact order of show, click, reward and close. setUp builds a
 * fresh activity and listener for each test, and tearDown clears the listener.
 */
package EvbeRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.game.App;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class SelfAdsTest {
    // a 4x4 PNG
    private static final byte[] PNG = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAYAAACp8Z5+AAAAEUlEQVR42mNgmNbxHwWTLgAAZqgh0e/pJW4AAAAASUVORK5CYII=", 0);

    /**
     * Starts empty in every test because JUnit creates a new test instance for each method.
     */
    private final List<String> events = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // AdManager is a singleton, so this callback is global and has to be cleared in tearDown.
        AdManager.getInstance().setCallback(new syta79t_party.NewbyearListener() {
            public void onShow(String json) { events.add("show"); }
            public void onClick(String json) { events.add("click"); }
            public void onReward(String json) { events.add("reward"); }
            public void onClose(String json) { events.add("close"); }
        });
    }

    @After
    public void tearDown() {
        AdManager.getInstance().setCallback(null);
    }

    // the hidden config keys all decode to "", so one value fills every field of an ad
    private static String config(String value) {
        // Builds one nested object holding an array with a single ad object. The value is inserted
        // without escaping, so it must not contain quotes or backslashes.
        return "{\"\":{\"\":[{\"\":\"" + value + "\"}]}}";
    }

    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * Advances the main looper clock by millis and runs every task that falls due, which drives
     * posted countdown work without real waiting. idle(0) runs only what is already due.
     */
    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void iconIsShownAtEngineSizeAndPositionWithItsImageAndHidden() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody(new Buffer().write(PNG)));
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        try {
            String id = server.url("/icon.png").toString();
            com.appsflyer.ad.AdSdk.getInstance().onNewbyearAdsConfig(config(id));
            // width, height, left, top
            com.appsflyer.ad.AdSdk.getInstance().newbyearShowIconAd(activity, id, 120, 80, 30, 40);

            // The icon's container is expected to be the last child added to the content view.
            FrameLayout container = (FrameLayout) content().getChildAt(content().getChildCount() - 1);
            PartyIconView icon = (PartyIconView) container.getChildAt(0);
            assertEquals(120, icon.getLayoutParams().width);
            assertEquals(80, icon.getLayoutParams().height);
            assertEquals(30f, icon.getX(), 0f);
            assertEquals(40f, icon.getY(), 0f);
            assertEquals(List.of("show"), events);

            ImageView image = (ImageView) icon.getChildAt(0);
            // The image arrives from a background load, so the loop sleeps and then drains the
            // main looper, up to 100 times or about 5 seconds, until the drawable is set.
            for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
                Thread.sleep(50);
                idle(0);
            }
            assertNotNull(image.getDrawable());
            // Confirms that the image was actually requested from the mock server at the icon
            // path.
            assertEquals("/icon.png", server.takeRequest().getPath());

            com.appsflyer.ad.AdSdk.getInstance().newbyearHideIconAd(id);
            // Hiding must detach both the container and the icon, so no views are left behind in
            // the activity.
            assertNull(container.getParent());
            assertNull(icon.getParent());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void clickOpensTheUrlAndIsReported() {
        // Built directly rather than through AdManager, so no frequency limit or config parsing
        // takes part.
        IconAdController ad = new IconAdController();
        ad.adInfo = new AdInfo();
        ad.adInfo.id = "click";
        ad.adInfo.type = "";
        ad.adInfo.url = "https://ads.example/landing";
        ad.showIcon(activity, 100, 100, 0, 0);

        // A click must both start an ACTION_VIEW intent for the URL and report click after the
        // earlier show.
        ad.iconView.performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://ads.example/landing", opened.getDataString());
        assertEquals(List.of("show", "click"), events);
    }

    @Test
    public void h5CountdownRewardsOnceThenClaimReportsCloseAndCloseButtonRemovesPage() throws Exception {
        AdInfo info = new AdInfo();
        info.id = "h5";
        info.type = "";
        info.action = ""; // countdown reward mode
        info.countdownSeconds = 1;  // seconds
        IconAdController ad = new IconAdController();
        ad.adInfo = info;
        // what the H5 branch of the icon click does with the holder AdManager keeps for this ad
        ad.ad = new AdHolder(activity, info);
        // adListener is private, so reflection fetches it to connect the holder to the same
        // reporting path the controller uses.
        Field listener = IconAdController.class.getDeclaredField("adListener");
        listener.setAccessible(true);
        ad.ad.setListener((AdHolder.Listener) listener.get(ad));
        PartyView page = ad.ad.getView();
        activity.addContentView(page, new ViewGroup.LayoutParams(-1, -1));
        ad.ad.startCountdown();

        // Depends on view order: the header is the page's first child, and the reward bar is the
        // header's third.
        RelativeLayout header = (RelativeLayout) page.getChildAt(0);
        ConstraintLayout rewardBar = (ConstraintLayout) header.getChildAt(2);
        rewardBar.performClick(); // not rewarded yet: nothing
        // Timing check: after 900 ms the 1 s countdown has not finished; after 1500 ms in total it
        // has and reward fires; 3000 ms more shows that it fires only once.
        idle(900);
        assertTrue(events.isEmpty());
        idle(600);
        assertEquals(List.of("reward"), events);
        idle(3000);
        assertEquals(List.of("reward"), events);

        // Once rewarded, the same bar reports close, but the page stays attached until the close
        // button is used.
        rewardBar.performClick();
        assertEquals(List.of("reward", "close"), events);

        // a key other than back leaves the page open (the web view's key listener, as its provider calls it)
        for (int i = 0; i < page.getChildCount(); i++) {
            if (page.getChildAt(i) instanceof WebView) {
                // The web view's key listener is held privately in View.mListenerInfo, so
                // reflection fetches it and calls it with a volume-up press.
                Field listenerInfo = View.class.getDeclaredField("mListenerInfo");
                listenerInfo.setAccessible(true);
                Object listeners = listenerInfo.get(page.getChildAt(i));
                Field onKey = listeners.getClass().getDeclaredField("mOnKeyListener");
                onKey.setAccessible(true);
                ((View.OnKeyListener) onKey.get(listeners)).onKey(page.getChildAt(i), KeyEvent.KEYCODE_VOLUME_UP,
                        new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
            }
        }
        assertNotNull(page.getParent());

        // The close button removes the page without reporting a second close.
        header.getChildAt(0).performClick(); // close button
        assertNull(page.getParent());
        assertEquals(List.of("reward", "close"), events);
    }

    @Test
    public void dailyCapAndIntervalStopAFurtherShow() {
        // max 1 a day, 1 s apart
        AdManager.getInstance().parseAds(config("1"));
        // The first show succeeds and counts toward the cap. Hiding it removes its views, so the
        // count below measures only later additions.
        AdManager.getInstance().showAd(activity, "1", 50, 50, 0, 0);
        AdManager.getInstance().hideIconAd("1");
        int views = content().getChildCount();

        AdManager.getInstance().showAd(activity, "1", 50, 50, 0, 0);

        // No new view and no second show event means the limiter blocked the second request.
        assertEquals(views, content().getChildCount());
        assertEquals(List.of("show"), events);
    }

    @Test
    public void intervalAloneBlocksUntilItHasPassed() throws InterruptedException {
        FrequencyLimiter limiter = new FrequencyLimiter(RuntimeEnvironment.getApplication(), "interval");
        // -1 leaves only the 1 s interval in force for this test.
        limiter.setConfigDailyMax(-1);
        limiter.setConfigTimeInterval(1);
        limiter.addShowCount();
        assertFalse(limiter.canShowAd());
        // The test relies on real sleep, not looper idling, to get past the 1 s interval.
        Thread.sleep(1100);
        assertTrue(limiter.canShowAd());
    }

    @Test
    public void dailyCountSurvivesARestartUntilANewDay() {
        // The shared name "daily" lets the second limiter below see the counts recorded by this
        // one.
        FrequencyLimiter limiter = new FrequencyLimiter(RuntimeEnvironment.getApplication(), "daily");
        limiter.setConfigDailyMax(2);
        limiter.addShowCount();
        // One of the two allowed shows has been used, so another is still permitted.
        assertTrue(limiter.canShowAd());
        limiter.addShowCount();

        FrequencyLimiter restarted = new FrequencyLimiter(RuntimeEnvironment.getApplication(), "daily");
        restarted.setConfigDailyMax(2);
        // A new instance with the same name already sees two shows, so the count was stored.
        // onNewDay then resets it.
        assertFalse(restarted.canShowAd());
        restarted.onNewDay();
        assertTrue(restarted.canShowAd());
    }
}
