/*
 * Decides when to reconnect the session after network changes, session state changes and explicit
 * reconnect requests, all arriving as EventBus events subscribed in init. Retries run on a
 * main-looper Handler with a backoff that doubles up to 60 seconds. A forced delay from setDelay
 * blocks every attempt until it ends. tryConnect only calls SessionManager.connect when the app is
 * in the foreground with a network, and init must run first to subscribe and record the starting
 * network state.
 */
package RenroTo;

import android.os.Handler;
import android.os.Looper;

import com.appsflyer.SdkCore;

import drateTro.StatsManager;

public class ReconnectScheduler implements BlZyHkS_party.Subscriber {
    private static ReconnectScheduler instance;
    private boolean pending = false;
    /**
     * The last seen connectivity and network type, kept so handleConnectivity can tell a real
     * change from a repeated notice.
     */
    private boolean networkEnabled;
    private int networkType;
    /**
     * failureCount counts retries queued since the last reset, and backoffSeconds is the wait
     * before the next one.
     */
    private int failureCount = 0;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private int backoffSeconds = 1;
    /**
     * Any non-zero value makes isDelayed true, which suppresses both tryConnect and scheduleRetry.
     */
    private int delaySeconds;

    public static ReconnectScheduler getInstance() {
        if (instance == null) {
            instance = new ReconnectScheduler();
        }
        return instance;
    }

    public void init() {
        BlZyHkS_party.EventBus.getInstance().subscribe(this, BlZyHkS_party.Event.HTH6PKw_party);
        BlZyHkS_party.EventBus.getInstance().subscribe(this, BlZyHkS_party.Event.SEsVxxI_party);
        BlZyHkS_party.EventBus.getInstance().subscribe(this, BlZyHkS_party.Event.jkZtvcx_party);
        BlZyHkS_party.EventBus.getInstance().subscribe(this, BlZyHkS_party.Event.R9g9v9d_party);
        networkEnabled = norteVio.DeviceUtils.isNetworkConnected(SdkCore.getContext());
        networkType = norteVio.DeviceUtils.getActiveNetworkType(SdkCore.getContext());
        reset();
    }

    public void reset() {
        // The queued retry is removed first, so a retry timed on the old backoff cannot fire after
        // the counters are cleared.
        mHandler.removeCallbacks(connectRunnable);

        pending = false;
        failureCount = 0;
        backoffSeconds = 1;
    }

    @Override
    public void onEvent(BlZyHkS_party.Event event, Object arg) {
        switch (event) {
        case HTH6PKw_party:
            handleConnectivity((Boolean) arg);
            break;
        case SEsVxxI_party:
            handleStateChange((SessionManager.State) arg);
            break;
        case jkZtvcx_party:
            handleReconnect();
            break;
        case R9g9v9d_party:
            handleNothing();
        default:
            break;
        }
    }

    private void handleReconnect() {
        // An explicit reconnect request is ignored while already logged in.
        if (!SessionManager.getInstance().isLoggedIn()) {
            tryConnect();
        }
    }

    Runnable connectRunnable = new Runnable() {
        @Override
        public void run() {
            tryConnect();
        }
    };

    private void handleStateChange(SessionManager.State state) {
        switch (state) {
        // Entering this state clears any forced delay and the backoff, so the next failure starts
        // again at one second.
        case AdCmAP3_party:
            reset();
            delaySeconds = 0;
            break;
        case Tbb2Kvt_party:

            if (garmeRia.ConnectionSwitches.getInstance().pauseEventsWhenDisconnected()) {
                StatsManager.setEnabled(false);
            }

            scheduleRetry();
            break;
        default:
            break;
        }
    }

    private void scheduleRetry() {

        // No retry is queued during a forced delay, because delayRunnable restarts connecting when
        // the delay ends.
        if (isDelayed()) {
            return;
        }

        // These three states queue nothing, and every other state counts as one more failure.
        switch (SessionManager.getInstance().getState()) {
        case PbmmGrb_party:
        case EZTmBFD_party:
            return;
        case AdCmAP3_party:
            return;
        default:
            failureCount++;
            // Backoff doubles from the second failure on. Failures 1, 2, 3 and 6 wait 1, 2, 4 and
            // 32 seconds, and the seventh's 64 is capped to 60.
            if (failureCount > 1)
                backoffSeconds *= 2;
            if (backoffSeconds > 60)
                backoffSeconds = 60;

            // At most one retry stays queued, since the previous one is removed before posting.
            mHandler.removeCallbacks(connectRunnable);
            mHandler.postDelayed(connectRunnable, backoffSeconds * 1000);
        }
    }

    private void tryConnect() {
        if (isDelayed()) {
            return;
        }

        // Without foreground or a network nothing is queued here, so a later connectivity event or
        // resetIfEnabled call must trigger the next attempt.
        if (SdkCore.isForeground && norteVio.DeviceUtils.isNetworkConnected(SdkCore.getContext())) {
            mHandler.removeCallbacks(connectRunnable);
            SessionManager.getInstance().connect();
        }
    }

    private void handleConnectivity(boolean enabled) {
        int networkType = norteVio.DeviceUtils.getActiveNetworkType(SdkCore.getContext());
        // Connects only when the network is up and it just came up, its type changed or the
        // session reports disconnected. A repeated notice on the same network does nothing, and a
        // drop only records the state.
        if (enabled && (enabled != networkEnabled || networkType != this.networkType
                || SessionManager.getInstance().isDisconnected())) {
            reset();

            tryConnect();
        }

        networkEnabled = enabled;
        this.networkType = norteVio.DeviceUtils.getActiveNetworkType(SdkCore.getContext());
    }

    /**
     * Calling again restarts the timer with the new value, and setDelay(0) clears isDelayed at
     * once while delayRunnable still runs right away.
     */
    public void setDelay(int delay) {
        delaySeconds = delay;
        mHandler.removeCallbacks(delayRunnable);
        mHandler.postDelayed(delayRunnable, delaySeconds * 1000);
    }

    Runnable delayRunnable = new Runnable() {
        public void run() {
            // When the delay ends, the backoff is reset and one attempt is made at once.
            delaySeconds = 0;
            reset();
            tryConnect();
        };
    };

    /** Whether a forced delay blocks reconnecting. */
    boolean isDelayed() {
        return delaySeconds != 0;
    }

    /**
     * Restarts from a fresh backoff, but only if the last connectivity event reported a network.
     */
    public void resetIfEnabled() {
        if (networkEnabled) {
            reset();
            tryConnect();
        }
    }

    private void handleNothing() {

    }
}
