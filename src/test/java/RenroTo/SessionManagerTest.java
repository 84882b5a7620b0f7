package RenroTo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.android.game.stub.PomeloConnector;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {
    /**
     * Static, so every test in the sandbox reuses the one started connector and session.
     */
    private static PomeloConnector connector;

    /** Starts the connector stand-in and the session once per sandbox, the way the program's start does. */
    static PomeloConnector connected() throws Exception {
        if (connector == null) {
            connector = new PomeloConnector();
            connector.start();
            Application app = RuntimeEnvironment.getApplication();
            // the network check asks for the connectivity service under its hidden name, which decodes to "" here
            shadowOf(app).setSystemService("", app.getSystemService(Context.CONNECTIVITY_SERVICE));
            com.appsflyer.SdkCore.attach(app);
            com.appsflyer.SdkCore.init(app);
            // the first server of the list is down: the race picks the connector
            com.appsflyer.GameServers.baseUrls = new String[]{"ws://127.0.0.1:1/", connector.url()};
            melmeLin.ConfigStore.getInstance().init();
            com.appsflyer.GsonHolder.init(app, false);
            com.appsflyer.SdkCore.isForeground = true;
            SessionManager.getInstance().init();
        }
        // This wait runs on every call, so each test starts with at least one completed handshake.
        await(() -> connector.handshakes() >= 1);
        return connector;
    }

    @Test
    public void connectsSendsItsHandshakeAndReconnectsAfterTheConnectorClosed() throws Exception {
        PomeloConnector connector = connected();
        final List<Object> states = new ArrayList<>();
        // Subscribed after connecting, so only the state changes caused by the close are recorded.
        BlZyHkS_party.EventBus.getInstance().subscribe((event, data) -> states.add(data), BlZyHkS_party.Event.SEsVxxI_party);
        int connections = connector.connections();
        int handshakes = connector.handshakes();

        connector.closeAll();
        await(() -> states.contains(SessionManager.State.Tbb2Kvt_party));
        assertTrue(SessionManager.getInstance().isDisconnected());
        // the scheduler connects again after its back-off, and the new socket starts a new handshake
        await(() -> connector.handshakes() == handshakes + 1);
        assertTrue(connector.connections() > connections);
        // Exactly these two states, in this order, came between the drop and the new handshake.
        assertEquals(Arrays.asList(SessionManager.State.Tbb2Kvt_party, SessionManager.State.PbmmGrb_party), states);
        // The new handshake alone leaves isLoggedIn false.
        assertFalse(SessionManager.getInstance().isLoggedIn());
    }

    @Test
    public void pushesReachTheirSubscribers() throws Exception {
        PomeloConnector connector = connected();
        final List<shuZAUt_party.PomeloMessage> pushes = new ArrayList<>();
        BlZyHkS_party.EventBus.getInstance().subscribe((event, data) -> pushes.add((shuZAUt_party.PomeloMessage) data),
                BlZyHkS_party.Event.LSOK3Qb_party);
        connector.push(lanviRia.ProtocolConstants.UPDATE_USER_SUBSCRIBE_NOTIFY, new JSONObject().put("status", 3));
        // a route nobody subscribed is dropped
        connector.push("other", new JSONObject());
        // The count of one shows that only the subscribed route was delivered here.
        await(() -> pushes.size() == 1);
        assertEquals(lanviRia.ProtocolConstants.UPDATE_USER_SUBSCRIBE_NOTIFY, pushes.get(0).route);
        // rawJson carries the pushed body, so status reads back as 3.
        assertEquals(3, new JSONObject(pushes.get(0).rawJson).getInt("status"));
    }

    @Test
    public void requestsAreAnsweredWithTheirRouteAndBody() throws Exception {
        connected();
        final List<shuZAUt_party.PomeloMessage> answers = new ArrayList<>();
        Map<String, Object> request = Collections.singletonMap("m3W0u4K_party", Arrays.asList("a", "b"));
        // request reports true here, and the answer arrives through the callback, hence the await.
        assertTrue(ieV7FkQ_party.RequestSender.getInstance().request("route", request, answers::add));
        await(() -> answers.size() == 1);
        assertEquals("route", answers.get(0).route);
        // Parses the answer's raw JSON into the catalog type with the program's shared Gson.
        LantaNex.Catalog catalog = com.appsflyer.GsonHolder.getGson()
                .fromJson(answers.get(0).rawJson, LantaNex.Catalog.class);
        assertEquals(0L, catalog.I6CMfWo_party);
        // The nested path checks that the catalog's list entries deserialize, not only its
        // top-level fields.
        assertEquals("coins_100", catalog.data.Fb0WCo2_party.get(0).CTthbwq_party.HTTnKq4_party);
    }

    /** Runs the main looper (and its clock) until the condition holds; fails after 15 s. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // The deadline is in System.nanoTime units: 15_000_000_000 ns is 15 s of real time,
        // independent of the looper's clock.
        long end = System.nanoTime() + 15_000_000_000L;
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out");
            }
            // Each round moves the looper's clock 100 ms but sleeps only 10 ms of real time.
            // Scheduled delays such as the reconnect back-off therefore pass quickly, while work
            // on other threads still gets real time between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }
}
