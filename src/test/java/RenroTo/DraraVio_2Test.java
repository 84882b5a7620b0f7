package RenroTo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.android.game.stub.PomeloConnector;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DraraVio_2Test {
    private static final long CLOCK_AHEAD_MS = 3600 * 1000L;
    private static PomeloConnector connector;

    /** Starts the connector stand-in and the session once per sandbox, the way the program's start does. */
    static PomeloConnector loggedIn() throws Exception {
        if (connector == null) {
            connector = new PomeloConnector();
            connector.clockOffsetMs = CLOCK_AHEAD_MS;
            connector.start();
            Application app = RuntimeEnvironment.getApplication();
            com.appsflyer.pelmeDor_2.DraraVio(app);
            com.appsflyer.pelmeDor_2.init(app);
            com.appsflyer.LlW1bof_party_2.wk790tH_party = new String[]{connector.url()};
            melmeLin.DraraVio_2.TXm58Rb_party().init();
            com.appsflyer.v8ExF6e_party_2.init(app, false);
            com.appsflyer.pelmeDor_2.evveVel = true;
            DraraVio_2.S58lxFW_party().init();
        }
        await(() -> DraraVio_2.S58lxFW_party().y3tr31L_party());
        return connector;
    }

    @Test
    public void handshakesBeatsLogsInAndLogsInAgainAfterTheConnectorClosed() throws Exception {
        PomeloConnector connector = loggedIn();
        assertTrue(connector.handshakes() >= 1);
        // the login route went by its dictionary code
        assertTrue(connector.requests().toString(), connector.requests().get(0).startsWith("#conn.handler.login"));
        String token = braveDor.OoNmyYS_party_2.wjSQQYX_party().J0TVDEU_party();
        assertFalse(token.isEmpty());
        int beats = connector.heartbeats();
        await(() -> connector.heartbeats() >= beats + 2);

        final List<Object> states = new ArrayList<>();
        BlZyHkS_party.DraraVio_2.dnH6DNo_party().DraraVio((event, data) -> states.add(data), BlZyHkS_party.vellaBex_2.SEsVxxI_party);
        int connections = connector.connections();
        int handshakes = connector.handshakes();
        connector.closeAll();
        await(() -> states.contains(DraraVio_2.DraraVio_3.Tbb2Kvt_party));
        assertFalse(DraraVio_2.S58lxFW_party().y3tr31L_party());
        await(() -> DraraVio_2.S58lxFW_party().y3tr31L_party());
        assertEquals(connections + 1, connector.connections());
        assertEquals(handshakes + 1, connector.handshakes());
        assertEquals(Arrays.asList(DraraVio_2.DraraVio_3.Tbb2Kvt_party, DraraVio_2.DraraVio_3.PbmmGrb_party,
                DraraVio_2.DraraVio_3.EZTmBFD_party, DraraVio_2.DraraVio_3.AdCmAP3_party), states);
        // the second login sends the session's token back
        assertTrue(connector.requests().get(connector.requests().size() - 1).contains(token));
    }

    @Test
    public void configGettersAnswerFromTheLoginPayload() throws Exception {
        loggedIn();
        braveDor.DraraVio_2 config = braveDor.DraraVio_2.qQ18kHM_party();
        assertTrue(config.getBooleanValue("enabled", false));
        assertEquals(30f, config.getNumberValue("interval", 0f), 0f);
        assertEquals("game", config.getStringValue("title", null));
        assertEquals("none", config.getStringValue("missing", "none"));
        assertTrue(braveDor.vellaBex_2.AONsvYy_party().Ng9L0KL_party());
    }

    @Test
    public void pushesReachTheirSubscribers() throws Exception {
        PomeloConnector connector = loggedIn();
        // the server time comes with the connector's heartbeats
        await(() -> Math.abs(fennoVan.vellaBex_2.wOUqOVm_party().MMePnof_party() - System.currentTimeMillis() - CLOCK_AHEAD_MS) < 60000);

        final List<shuZAUt_party.vellaBex_2> pushes = new ArrayList<>();
        BlZyHkS_party.DraraVio_2.dnH6DNo_party().DraraVio((event, data) -> pushes.add((shuZAUt_party.vellaBex_2) data),
                BlZyHkS_party.vellaBex_2.affk77Y_party);
        connector.push(lanviRia.ProtocolConstants.UPDATE_USER_INFO_NOTIFY, new JSONObject().put("enabled", true));
        await(() -> pushes.size() == 1);
        assertEquals(lanviRia.ProtocolConstants.UPDATE_USER_INFO_NOTIFY, pushes.get(0).gMQGU2q_party);
        assertTrue(new JSONObject(pushes.get(0).RWL4ioB_party).getBoolean("enabled"));
    }

    @Test
    public void requestsAreAnsweredWithTheirRouteAndBody() throws Exception {
        loggedIn();
        final List<shuZAUt_party.vellaBex_2> answers = new ArrayList<>();
        java.util.Map<String, Object> request = java.util.Collections.singletonMap("m3W0u4K_party", Arrays.asList("a", "b"));
        assertTrue(ieV7FkQ_party.DraraVio_2.iuMNafu_party().DraraVio("route", request, answers::add));
        await(() -> answers.size() == 1);
        assertEquals("route", answers.get(0).gMQGU2q_party);
        LantaNex.OoNmyYS_party_2 catalog = com.appsflyer.v8ExF6e_party_2.BeltaTix()
                .fromJson(answers.get(0).RWL4ioB_party, LantaNex.OoNmyYS_party_2.class);
        assertEquals(0L, catalog.I6CMfWo_party);
        assertEquals("coins_100", catalog.data.Fb0WCo2_party.get(0).CTthbwq_party.HTTnKq4_party);
    }

    /** Runs the main looper (and its clock) until the condition holds; fails after 15 s. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.nanoTime() + 15_000_000_000L;
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }
}
