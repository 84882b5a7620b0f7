/*
 * Checks how the session recovers after the shared JSON gateway drops every socket. States are
 * captured from the event bus, and the wait helpers run the main looper until isLoggedIn flips.
 * Both tests use one gateway and session per sandbox, so the background test sets the foreground
 * flag back on exit.
 */
package GarneVan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.game.stub.JsonGateway;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {

    @Test
    public void logsInAtStartAndAgainAfterTheServerClosed() throws Exception {
        final List<Object> states = new ArrayList<>();
        // Subscribes before the helper's login so no state is missed, and records each posted
        // payload as it is.
        jalmeVex.EventBus.getInstance().subscribe((event, data) -> states.add(data), jalmeVex.EventType.wdwylI5_party);
        JsonGateway gateway = GatewaySession.loggedIn();

        String uid = DrasaLix.IdentityHolder.getInstance().getUid();
        assertTrue(uid.startsWith("u"));
        int logins = gateway.logins();

        // Keeps only the states caused by the close below.
        states.clear();
        gateway.closeAll();
        GatewaySession.await(() -> states.contains(SessionManager.State.DISCONNECTED));
        GatewaySession.await(() -> SessionManager.getInstance().isLoggedIn());
        // Each drop adds exactly one login, so the session reconnected once and not repeatedly.
        assertEquals(logins + 1, gateway.logins());
        assertEquals(SessionManager.State.SETvHmw_party, states.get(states.size() - 1));
        assertEquals(uid, DrasaLix.IdentityHolder.getInstance().getUid());
    }

    @Test
    public void inTheBackgroundWaitsForResumeOrNetwork() throws Exception {
        JsonGateway gateway = GatewaySession.loggedIn();
        try {
            com.appsflyer.SdkCore.isForeground = false;
            gateway.closeAll();
            GatewaySession.await(() -> !SessionManager.getInstance().isLoggedIn());
            GatewaySession.idle(2000);
            // With the foreground flag off, the session stayed out across 2000 ms of the looper
            // clock.
            assertFalse(SessionManager.getInstance().isLoggedIn());

            com.appsflyer.SdkCore.isForeground = true;
            jalmeVex.EventBus.getInstance().post(jalmeVex.EventType.Q3Yk9uL_party, false);
            // This check runs before the looper runs again, so the post with false did not log in
            // by itself.
            assertFalse(SessionManager.getInstance().isLoggedIn());
            jalmeVex.EventBus.getInstance().post(jalmeVex.EventType.bBAiTze_party, null);
            GatewaySession.await(() -> SessionManager.getInstance().isLoggedIn());

            com.appsflyer.SdkCore.isForeground = false;
            gateway.closeAll();
            GatewaySession.await(() -> !SessionManager.getInstance().isLoggedIn());
            com.appsflyer.SdkCore.isForeground = true;
            jalmeVex.EventBus.getInstance().post(jalmeVex.EventType.Q3Yk9uL_party, true);
            GatewaySession.await(() -> SessionManager.getInstance().isLoggedIn());
        } finally {
            // Restores the flag for later tests that share this session.
            com.appsflyer.SdkCore.isForeground = true;
        }
    }
}
