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
 * Runs a Pomelo connection over the socket of RenroTo.briteRen_2: one connection per opened socket, frames handed both
 * ways on the main thread, the subscribed pushes and the server's heartbeats posted on the BlZyHkS_party bus.
 */
public class vellaBex_2 implements Brivario.DraraVio_2 {
    private static vellaBex_2 instance;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<String, BlZyHkS_party.vellaBex_2> pushes = new HashMap<>();
    private PomeloConnection connection;

    public static vellaBex_2 uCkxpsa_party() {
        if (instance == null) {
            instance = new vellaBex_2();
        }
        return instance;
    }

    public void init() {
        pushes.put(ProtocolConstants.UPDATE_USER_INFO_NOTIFY, BlZyHkS_party.vellaBex_2.affk77Y_party);
        pushes.put(ProtocolConstants.UPDATE_USER_EXCHANGE_NOTIFY, BlZyHkS_party.vellaBex_2.affk77Y_party);
        pushes.put(ProtocolConstants.UPDATE_USER_IAP_NOTIFY, BlZyHkS_party.vellaBex_2.LSOK3Qb_party);
        pushes.put(ProtocolConstants.UPDATE_USER_SUBSCRIBE_NOTIFY, BlZyHkS_party.vellaBex_2.LSOK3Qb_party);
    }

    PomeloConnection connection() {
        return connection;
    }

    /** The socket opened: start a Pomelo connection on it. */
    public void uzEP5jN_party() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                open();
            }
        });
    }

    private void open() {
        drop();
        PomeloConnection conn = new PomeloConnection();
        conn.setConnectListener(this);
        conn.setMessageListener(new QOWSxS5_party.sofIQ2z_party_2() {
            @Override
            public void r4FCU0I_party(String text) {
                post(BlZyHkS_party.vellaBex_2.imFkN2Y_party, null, text);
            }
        });
        for (final Map.Entry<String, BlZyHkS_party.vellaBex_2> push : pushes.entrySet()) {
            conn.subscribe(push.getKey(), new QOWSxS5_party.OoNmyYS_party_2() {
                @Override
                public void DraraVio(TXm58Rb_party.DraraVio_2.DraraVio_3 message) {
                    post(push.getValue(), push.getKey(), message.SHTSQiw_party());
                }
            });
        }
        connection = conn;
        conn.login();
    }

    private void post(BlZyHkS_party.vellaBex_2 event, String route, String body) {
        shuZAUt_party.vellaBex_2 data = new shuZAUt_party.vellaBex_2();
        data.gMQGU2q_party = route;
        data.RWL4ioB_party = body;
        BlZyHkS_party.DraraVio_2.dnH6DNo_party().DraraVio(event, data);
    }

    /** A frame from the socket. */
    public void DraraVio(ByteString bytes) {
        final ByteBuffer buffer = ByteBuffer.wrap(bytes.toByteArray());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (connection != null) {
                    connection.onMessage(buffer);
                }
            }
        });
    }

    /** The socket closed. */
    public void sofIQ2z_party(final int code, final String reason) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (connection != null) {
                    connection.notifyStatus(code, reason);
                }
                drop();
            }
        });
    }

    /** The socket failed. */
    public void od0jc6o_party(final String error) {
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
        if (connection != null) {
            connection.close();
            connection.recycle();
            connection = null;
        }
    }

    /** The handshake succeeded: log in. */
    @Override
    public void DraraVio(PomeloConnection connection, JSONObject handshake) {
        RenroTo.DraraVio_2.S58lxFW_party().login();
    }
}
