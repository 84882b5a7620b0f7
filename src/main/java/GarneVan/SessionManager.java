/*
 * Runs the json websocket session as a state machine on the main looper. init subscribes to six
 * bus events and starts the first connect. One event starts the login request and the heartbeat,
 * and the server's login message is handed to the config, identity and user-data holders. Two
 * events count as a lost link, which schedules a reconnect with a growing delay. Each state change
 * is posted on the bus with the new state, and reconnects run only while disconnected and in the
 * foreground.
 */
package GarneVan;

import BeltaTix.MessageTypes;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.appsflyer.DebugLog;
import com.appsflyer.SdkCore;
import com.appsflyer.GsonHolder;

import java.util.Locale;

import zaltaRix.LoginResponse;

/**
 * Session of the json websocket stack: connects, logs in when the socket opens, keeps the
 * login answer and reconnects after the link went down.
 */
public class SessionManager implements jalmeVex.EventSubscriber {
    private static String TAG = DraraVio.XorUtil.xorString(new byte[]{}, "");
    private static final long HEARTBEAT_MS = 30 * 1000;
    private static SessionManager instance;

    public enum State {
        // logged in
        SETvHmw_party,
        CONNECTING,
        LOGGING_IN,
        DISCONNECTED
    }

    private State state = State.DISCONNECTED;
    private boolean started = false;
    /**
     * Reconnect delay in seconds. It doubles after each link loss up to 60, and returns to 1 after
     * a login or when the network event carries Boolean.TRUE.
     */
    private int backoffSeconds = 1;
    /**
     * Handler on the main looper, where both runnables run; removeCallbacks only reaches work
     * posted through this handler.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public void init() {
        jalmeVex.EventBus.getInstance().subscribe(this, jalmeVex.EventType.eq0SQHm_party);
        jalmeVex.EventBus.getInstance().subscribe(this, jalmeVex.EventType.Dc5yVDb_party);
        jalmeVex.EventBus.getInstance().subscribe(this, jalmeVex.EventType.CqYpz5n_party);
        jalmeVex.EventBus.getInstance().subscribe(this, jalmeVex.EventType.xB6y0m7_party);
        jalmeVex.EventBus.getInstance().subscribe(this, jalmeVex.EventType.Q3Yk9uL_party);
        jalmeVex.EventBus.getInstance().subscribe(this, jalmeVex.EventType.bBAiTze_party);
        garmeRia.ServerClock.getInstance().init();
        start();
    }

    public boolean isLoggedIn() {
        return state == State.SETvHmw_party;
    }

    /**
     * Starts the session once; later calls leave a running session alone.
     */
    public void start() {
        // The flag is never cleared, so only the first call connects; later reconnects go through
        // connectRunnable and tryConnect.
        if (!started) {
            started = true;
            connect();
        }
    }

    private void connect() {
        // Drops any pending retry so that a scheduled connect does not follow this one.
        mHandler.removeCallbacks(connectRunnable);
        setState(State.CONNECTING);
        ConnectionManager.getInstance().connect();
    }

    private void setState(State state) {
        this.state = state;
        jalmeVex.EventBus.getInstance().post(jalmeVex.EventType.wdwylI5_party, state);
    }

    private void login() {
        setState(State.LOGGING_IN);
        // launch step: login start
        TorraNo.ServiceFacade.getInstance().sendLoginStartEvent();
        SollaTra.ConfigRequest request = new SollaTra.ConfigRequest();
        request.data.countryCode = Locale.getDefault().getCountry();
        request.data.debugMode = norteVio.AppInfo.isDebuggable(SdkCore.getContext());
        ConnectionManager.getInstance().sendMessage(request);
        // Runs the first heartbeat at once. Each heartbeat whose send returns true schedules the
        // next after HEARTBEAT_MS, so a false return ends the chain until the next login.
        heartbeatRunnable.run();
    }

    private void onLogin(String rawJson) {
        LoginResponse response = GsonHolder.getGson().fromJson(rawJson, LoginResponse.class);
        // An answer with no data, or with that field empty, is ignored: the state stays LOGGING_IN
        // and the backoff is not reset.
        if (response.data == null || TextUtils.isEmpty(response.data.rU1ou3C_party)) {
            return;
        }
        DrasaLix.ConfigManager.getInstance().handleResponse(response);
        DrasaLix.IdentityHolder.getInstance().setInfo(response.data);
        DrasaLix.IdentityHolder.getInstance().setSettings(response.data.WUSnU5W_party);
        DrasaLix.UserDataHolder.getInstance().merge(response.data.zpwykD2_party, null);
        DrasaLix.ConfigManager.getInstance().cacheConfig(rawJson);
        backoffSeconds = 1;
        setState(State.SETvHmw_party);
        // launch step: login succeeded
        TorraNo.ServiceFacade.getInstance().sendLoginSucceededEvent();
    }

    private void onLinkDown() {
        // Stops the heartbeat chain, then schedules one retry. Losses in a row wait 1, 2, 4, 8, 16
        // and 32 seconds; from the seventh loss onward the wait is min(64, 60) = 60.
        mHandler.removeCallbacks(heartbeatRunnable);
        setState(State.DISCONNECTED);
        mHandler.removeCallbacks(connectRunnable);
        mHandler.postDelayed(connectRunnable, backoffSeconds * 1000L);
        backoffSeconds = Math.min(backoffSeconds * 2, 60);
    }

    private void tryConnect() {
        // Does nothing while a connect or login is in progress, while logged in, and in the
        // background. A scheduled retry skipped here is not rescheduled, so reconnecting then
        // waits for one of the bus events that call tryConnect.
        if (state == State.DISCONNECTED && SdkCore.isForeground) {
            connect();
        }
    }

    private final Runnable connectRunnable = new Runnable() {
        @Override
        public void run() {
            tryConnect();
        }
    };

    private final Runnable heartbeatRunnable = new Runnable() {
        @Override
        public void run() {
            if (ConnectionManager.getInstance().sendMessage(new SollaTra.EmptyRequest())) {
                mHandler.postDelayed(this, HEARTBEAT_MS);
            }
        }
    };

    @Override
    public void onEvent(jalmeVex.EventType event, Object data) {
        DebugLog.d(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + event);
        switch (event) {
            case eq0SQHm_party:
                login();
                break;
            case Dc5yVDb_party: {
                // The data of this event is cast to ServerMessage; messages of other types are
                // ignored here.
                BeltaTix.ServerMessage message = (BeltaTix.ServerMessage) data;
                if (MessageTypes.S2C_REG_LOGIN.equals(message.type)) {
                    onLogin(message.RWL4ioB_party);
                }
                break;
            }
            // Both events are handled the same way, as a lost link.
            case CqYpz5n_party:
            case xB6y0m7_party:
                onLinkDown();
                break;
            case Q3Yk9uL_party:
                // Only Boolean.TRUE counts; null or FALSE leaves the state and the backoff
                // untouched.
                if (Boolean.TRUE.equals(data)) {
                    backoffSeconds = 1;
                    tryConnect();
                }
                break;
            case bBAiTze_party:
                tryConnect();
                break;
            default:
                break;
        }
    }
}
