package RenroTo;

import android.os.Handler;
import android.os.Looper;

import com.appsflyer.GsonHolder;

import lanviRia.ProtocolConstants;

/**
 * Session of the Pomelo stack: connects, logs in once the handshake is done, keeps the login answer and posts its state,
 * on which ReconnectScheduler reconnects.
 */
public class SessionManager implements BlZyHkS_party.Subscriber {
    private static SessionManager instance;

    public enum State {
        /** logged in */
        AdCmAP3_party,
        /** disconnected */
        Tbb2Kvt_party,
        /** connecting */
        PbmmGrb_party,
        /** logging in */
        EZTmBFD_party
    }

    /** Body of the login request. */
    static class LoginRequest {
        String uid;
        String token;
    }

    private State state = State.Tbb2Kvt_party;
    private boolean started = false;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public void init() {
        BlZyHkS_party.EventBus.getInstance().subscribe(this, BlZyHkS_party.Event.B3rmqAv_party);
        BlZyHkS_party.EventBus.getInstance().subscribe(this, BlZyHkS_party.Event.uKYybwJ_party);
        WebSocketClient.getInstance().init();
        ReconnectScheduler.getInstance().init();
        fennoVan.ServerClock.getInstance().init();
        fennoVan.PartyEventHandler.getInstance().init();
        start();
    }

    public boolean isLoggedIn() {
        return state == State.AdCmAP3_party;
    }

    public State getState() {
        return state;
    }

    /** Whether the link is down. */
    public boolean isDisconnected() {
        return state == State.Tbb2Kvt_party;
    }

    /** Starts the session once; later calls leave a running session alone. */
    public void start() {
        if (!started) {
            started = true;
            connect();
        }
    }

    public void connect() {
        setState(State.PbmmGrb_party);
        WebSocketClient.getInstance().connect();
    }

    private void setState(State state) {
        this.state = state;
        BlZyHkS_party.EventBus.getInstance().post(BlZyHkS_party.Event.SEsVxxI_party, state);
    }

    /** Logs in on the connection whose handshake is done. */
    public void login() {
        setState(State.EZTmBFD_party);
        // launch step: login start
        TorraNo.ServiceFacade.getInstance().sendLoginStartEvent();
        LoginRequest request = new LoginRequest();
        request.uid = drateTro.UserInfo.getUid();
        request.token = braveDor.SessionStore.getInstance().getUid();
        ieV7FkQ_party.RequestSender.getInstance().request(ProtocolConstants.CONN_HANDLER_LOGIN, request, new Brivario.ResponseCallback() {
            @Override
            public void onResponse(shuZAUt_party.PomeloMessage response) {
                onLogin(response.rawJson);
            }
        });
    }

    private void onLogin(String json) {
        LantaNex.LoginResponse response = GsonHolder.getGson().fromJson(json, LantaNex.LoginResponse.class);
        if (response == null || response.I6CMfWo_party != 0L || response.data == null) {
            setState(State.Tbb2Kvt_party);
            return;
        }
        braveDor.RemoteConfigManager.getInstance().applyResponse(response);
        braveDor.RemoteConfigManager.getInstance().saveFromJson(json);
        braveDor.SessionStore.getInstance().save(response.data);
        braveDor.SettingsHolder.getInstance().refresh();
        setState(State.AdCmAP3_party);
        // launch step: login succeeded
        TorraNo.ServiceFacade.getInstance().sendLoginSucceededEvent();
    }

    @Override
    public void onEvent(final BlZyHkS_party.Event event, final Object data) {
        // socket callbacks come on OkHttp's thread: the session runs on the main thread
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    onEvent(event, data);
                }
            });
            return;
        }
        switch (event) {
            case B3rmqAv_party:
            case uKYybwJ_party:
                setState(State.Tbb2Kvt_party);
                break;
            default:
                break;
        }
    }
}
