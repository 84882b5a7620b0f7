package drateTro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.android.game.stub.EventEndpoint;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StatsManagerTest {
    private EventEndpoint endpoint;

    /** The app as the stats SDK gets it; the connectivity service is looked up under its hidden name, "" in this build. */
    static class App extends Application {
        App(Context base) {
            attachBaseContext(base);
        }

        @Override
        public Object getSystemService(String name) {
            return super.getSystemService(name.isEmpty() ? Context.CONNECTIVITY_SERVICE : name);
        }
    }

    @Before
    public void start() throws Exception {
        // the SDK and its session tracker start once per process: start them again for this test's app
        reset(StatsManager.class, "impl", null);
        reset(valvoVio.SessionTracker.class, "initialized", false);
        endpoint = new EventEndpoint();
        endpoint.start();
        StatsManager.init(new App(RuntimeEnvironment.getApplication()));
    }

    @After
    public void stop() throws Exception {
        endpoint.shutdown();
    }

    @Test
    public void gameEventsAreQueuedAndTheLoginStartsTheUploadAtTheLoggedInHost() throws Exception {
        StatsManager.logEvent("level_up", 3, false);
        StatsManager.logEvent("stage", "boss", false);
        StatsManager.logEventNormal("shop", "{\"item\":\"sword\"}", false);
        StatsManager.logEvent("quest", new JSONObject().put("id", 7), false);
        // no uid yet: the events wait in the uploader's queue
        assertEquals("[{\"key\":\"level_up\",\"value\":3}, {\"key\":\"stage\",\"value\":\"boss\"}, "
                + "{\"action\":\"shop\",\"params\":{\"item\":\"sword\"}}, {\"action\":\"quest\",\"params\":{\"id\":7}}]",
                queued().toString());

        StatsManager.onLoginSuccess(endpoint.url(), endpoint.url() + "/");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(endpoint.url(), UserInfo.getUid());
        assertTrue(facadeLog().contains("event  " + endpoint.url() + "/"));
        // the login sends the queue: the uploader asks the endpoint (at the stored host) for the uid's last message id
        awaitReceived(1);
        assertEquals(endpoint.url(), new JSONObject(endpoint.received.get(0)).getString(""));
    }

    @Test
    public void aMessageIdAnswerThatIsNotJsonKeepsTheEventsQueued() throws Exception {
        MockWebServer busy = new MockWebServer();
        busy.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("busy");
            }
        });
        busy.start(InetAddress.getByName("127.0.0.1"), 0);
        StatsManager.logEvent("level_up", 3, false);

        StatsManager.onLoginSuccess(busy.url("/").toString(), busy.url("/") + "/");
        shadowOf(Looper.getMainLooper()).idle();
        // the uploader's thread has run the flush the login started once it runs what is posted after it
        CountDownLatch flushed = new CountDownLatch(1);
        ((Handler) read(EventReporter.class, "handler", read(StatsManager.class, "impl", null))).post(flushed::countDown);
        assertTrue(flushed.await(5, TimeUnit.SECONDS));
        busy.shutdown();
        // the batch waits for the next flush
        assertEquals("[{\"key\":\"level_up\",\"value\":3}]", queued().toString());
    }

    @Test
    public void resumedThenPausedActivityYieldsItsDurationEvent() {
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).create().start().resume();
        SystemClock.sleep(5000);
        activity.pause();

        // the pause reports the time since the last report, 5 s, to the analytics facade
        assertTrue(facadeLog().toString(), facadeLog().contains("event  {} 5000"));
    }

    private void awaitReceived(int n) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (endpoint.received.size() < n && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(endpoint.received.toString(), endpoint.received.size() >= n);
    }

    static List<String> facadeLog() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SollaTra")) {
            lines.add(item.msg);
        }
        return lines;
    }

    /** The events waiting in the stats SDK's uploader, as their JSON. */
    public static List<String> queued() {
        try {
            List<String> events = new ArrayList<>();
            for (Object item : (List<?>) read(EventReporter.class, "pendingEvents", read(StatsManager.class, "impl", null))) {
                events.add(((EventItem) item).getPayload().toJSONObject().toString());
            }
            return events;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static Object read(Class<?> c, String name, Object owner) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    private static void reset(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }
}
