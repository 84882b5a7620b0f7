package GarneVan;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.game.stub.JsonGateway;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/**
 * Starts the JSON gateway stand-in once per sandbox and points the running program's server list at it
 * (the "servers" setting), then waits for the session's login.
 */
public class GatewaySession {
    public static final long CLOCK_AHEAD_MS = 3600 * 1000L;
    private static JsonGateway gateway;

    public static JsonGateway loggedIn() throws Exception {
        if (gateway == null) {
            if (com.appsflyer.SdkCore.getContext() == null) {
                // the manifest's Application did not run the program's start
                torriVel.AppInitializer.getInstance().init(RuntimeEnvironment.getApplication());
            }
            gateway = new JsonGateway();
            gateway.values.put("flag", true);
            gateway.values.put("num", 2.5);
            gateway.values.put("str", "abc");
            gateway.clockOffsetMs = CLOCK_AHEAD_MS;
            gateway.start();
            com.appsflyer.GameServers.baseUrls = new String[]{gateway.url()};
            melmeLin.ConfigStore.getInstance().init();
            ConnectionManager.getInstance().setOverrideAddress(null);
            com.appsflyer.SdkCore.isForeground = true;
            // the program's start began the session against the configured servers: resume it against the gateway
            jalmeVex.EventBus.getInstance().post(jalmeVex.EventType.bBAiTze_party, null);
        }
        await(() -> SessionManager.getInstance().isLoggedIn());
        return gateway;
    }

    /** Has the gateway close the socket and waits for the session's next login. */
    public static void loggedInAgain() throws Exception {
        loggedIn().closeAll();
        await(() -> !SessionManager.getInstance().isLoggedIn());
        await(() -> SessionManager.getInstance().isLoggedIn());
    }

    /** Runs the main looper (and its clock) until the condition holds; fails after 15 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.nanoTime() + 15_000_000_000L;
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /** Runs the main looper for the given time of its clock. */
    public static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }
}
