/*
 * Keeps at most one PomeloConnection at a time. Every socket callback is posted to the main
 * looper, so opening, incoming frames, status changes and teardown run in posting order on one
 * thread. open replaces any earlier connection, installs the heartbeat and push listeners from the
 * pushes table, and starts the login. A successful handshake then triggers the session login.
 */
package ieV7FkQ_party;

import Brivario.PomeloConnection;

import android.os.Handler;
import android.os.Looper;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import lanviRia.ProtocolConstants;

import okio.ByteString;

import org.json.JSONObject;

/**
 * Runs a Pomelo connection over the socket of RenroTo.WebSocketClient: one connection per opened socket, frames handed both
 * ways on the main thread, the subscribed pushes and the server's heartbeats posted on the BlZyHkS_party bus.
 */
public class PomeloClient implements Brivario.HandshakeListener {
    private static PomeloClient instance;
    /**
     * All work that touches connection from the socket callbacks goes through this main-looper
     * handler.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Maps each push route to a bus event. init must fill it before a socket opens, because open
     * subscribes only the routes present at that moment. Two routes share each event, and the
     * posted route tells them apart.
     */
    private final Map<String, BlZyHkS_party.Event> pushes = new HashMap<>();
    private PomeloConnection connection;

    public static PomeloClient getInstance() {
        if (instance == null) {
            instance = new PomeloClient();
        }
        return instance;
    }

    public void init() {
        pushes.put(ProtocolConstants.UPDATE_USER_INFO_NOTIFY, BlZyHkS_party.Event.affk77Y_party);
        pushes.put(ProtocolConstants.UPDATE_USER_EXCHANGE_NOTIFY, BlZyHkS_party.Event.affk77Y_party);
        pushes.put(ProtocolConstants.UPDATE_USER_IAP_NOTIFY, BlZyHkS_party.Event.LSOK3Qb_party);
        pushes.put(ProtocolConstants.UPDATE_USER_SUBSCRIBE_NOTIFY, BlZyHkS_party.Event.LSOK3Qb_party);
    }

    /**
     * Returns null until the first open and after each drop.
     */
    PomeloConnection connection() {
        return connection;
    }

    /** The socket opened: start a Pomelo connection on it. */
    public void onSocketOpen() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                open();
            }
        });
    }

    private void open() {
        // Dropping first means a reopened socket never leaves an old connection listening.
        drop();
        PomeloConnection conn = new PomeloConnection();
        conn.setConnectListener(this);
        conn.setHeartbeatListener(new QOWSxS5_party.HeartbeatListener() {
            @Override
            public void onHeartbeat(String text) {
                post(BlZyHkS_party.Event.imFkN2Y_party, null, text);
            }
        });
        // Each listener captures its own final entry, so it posts its own route and event.
        for (final Map.Entry<String, BlZyHkS_party.Event> push : pushes.entrySet()) {
            conn.subscribe(push.getKey(), new QOWSxS5_party.DataListener() {
                @Override
                public void onData(TXm58Rb_party.MessageCodec.Message message) {
                    post(push.getValue(), push.getKey(), message.getBodyJson());
                }
            });
        }
        // Assigned before login, so frames posted after this point reach the new connection.
        connection = conn;
        conn.login();
    }

    private void post(BlZyHkS_party.Event event, String route, String body) {
        shuZAUt_party.PomeloMessage data = new shuZAUt_party.PomeloMessage();
        // Heartbeats are posted with a null route, and push messages are posted with their route.
        data.route = route;
        data.rawJson = body;
        BlZyHkS_party.EventBus.getInstance().post(event, data);
    }

    /** A frame from the socket. */
    public void onSocketMessage(ByteString bytes) {
        // The bytes are taken out of the ByteString before posting, so the main thread works on
        // its own array.
        final ByteBuffer buffer = ByteBuffer.wrap(bytes.toByteArray());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Frames that arrive with no open connection are dropped.
                if (connection != null) {
                    connection.onMessage(buffer);
                }
            }
        });
    }

    /** The socket closed. */
    public void onSocketClosed(final int code, final String reason) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (connection != null) {
                    // The old connection is told the close code and reason before it is torn down.
                    connection.notifyStatus(code, reason);
                }
                drop();
            }
        });
    }

    /** The socket failed. */
    public void onSocketFailure(final String error) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (connection != null) {
                    connection.notifyError(error);
                }
                drop();
            }
        });
    }

    private void drop() {
        // Does nothing when there is no connection, so it can be called more than once.
        if (connection != null) {
            connection.close();
            connection.recycle();
            connection = null;
        }
    }

    /** The handshake succeeded: log in. */
    @Override
    public void onHandshakeSuccess(PomeloConnection connection, JSONObject handshake) {
        // The handshake is the cue for the session login.
        RenroTo.SessionManager.getInstance().login();
    }
}
