/*
 * Checks that ServerClock follows the clock offset the gateway reports at login. After a first
 * login, server time sits CLOCK_AHEAD_MS ahead of the local clock. After the offset is set
 * negative and the session logs in again, it sits that far behind.
 */
package garmeRia;


import com.android.game.stub.JsonGateway;

import GarneVan.GatewaySession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServerClockTest {

    @Test
    public void serverTimeFollowsTheServer() throws Exception {
        JsonGateway gateway = GatewaySession.loggedIn();
        GatewaySession.await(() -> near(GatewaySession.CLOCK_AHEAD_MS));

        gateway.clockOffsetMs = -GatewaySession.CLOCK_AHEAD_MS;
        GatewaySession.loggedInAgain();
        GatewaySession.await(() -> near(-GatewaySession.CLOCK_AHEAD_MS));
    }

    private static boolean near(long offset) {
        // Allows 5 s of slack for the time between the server's answer and this check.
        return Math.abs(ServerClock.getInstance().getServerTime() - System.currentTimeMillis() - offset) < 5000;
    }
}
