/*
 * Checks how UrlSelector races gateway URLs. Two live local gateways and an unreachable port are
 * raced, and the listener must receive exactly one winning RaceSocket. The losing gateway must see
 * its socket closed, while the winner stays open and can send. A later start on the same selector,
 * after a failed race, is expected to try the URLs in turn and win with the live one.
 */
package telbeRel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.android.game.stub.JsonGateway;

import GarneVan.GatewaySession;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrlSelectorTest {
    /**
     * Port 1 on the loopback address is expected to refuse the connection, giving a URL that fails
     * fast.
     */
    private static final String DEAD = "ws://127.0.0.1:1/";
    private final JsonGateway first = new JsonGateway();
    private final JsonGateway second = new JsonGateway();
    private final List<RaceSocket> won = new ArrayList<>();
    private final List<String> failed = new ArrayList<>();

    private final UrlSelector.Listener listener = new UrlSelector.Listener() {
        @Override
        public void onSuccess(RaceSocket req, Response response) {
            won.add(req);
        }

        @Override
        public void onFailure() {
            failed.add("all");
        }
    };

    @Before
    public void setUp() throws Exception {
        com.appsflyer.SdkCore.attach(org.robolectric.RuntimeEnvironment.getApplication());
        first.start();
        second.start();
    }

    @After
    public void tearDown() throws Exception {
        first.shutdown();
        second.shutdown();
    }

    @Test
    public void firstSocketToOpenWinsAndTheOthersAreClosed() throws Exception {
        UrlSelector selector = new UrlSelector();
        selector.start(new String[]{first.url(), DEAD, second.url()}, listener);
        GatewaySession.await(() -> won.size() == 1);
        RaceSocket winner = won.get(0);
        // Whichever live gateway did not win is the loser, since the test cannot know in advance
        // which one opens first.
        JsonGateway loser = winner.getUrl().equals(first.url()) ? second : first;
        GatewaySession.await(() -> loser.openSockets() == 0);
        // Waiting a further second checks that no late socket reports a second win.
        GatewaySession.idle(1000);
        assertEquals(1, won.size());
        assertEquals(RaceSocket.State.OPEN, winner.getState());
        assertTrue(winner.send("{\"data\":{}}"));
        JsonGateway host = loser == first ? second : first;
        GatewaySession.await(() -> host.received.size() == 1);
        assertTrue(failed.isEmpty());
    }

    @Test
    public void laterRaceTriesTheUrlsOneAfterAnother() throws Exception {
        UrlSelector selector = new UrlSelector();
        selector.start(new String[]{DEAD}, listener);
        // With only the dead URL, the race ends in one onFailure call.
        GatewaySession.await(() -> failed.size() == 1);

        selector.start(new String[]{DEAD, first.url()}, listener);
        GatewaySession.await(() -> won.size() == 1);
        assertEquals(first.url(), won.get(0).getUrl());
        assertNotEquals(0, first.openSockets());
    }
}
