/*
 * Keeps one WebSocket connection to the configured servers and turns its traffic into EventBus
 * posts. connect() builds the URL list, recycles any current socket and lets telbeRel.UrlSelector
 * open one; the socket it reports becomes current, with this object as its listener. Every
 * callback first compares its socket with the current one, so events from a replaced or recycled
 * socket are dropped. Incoming text is parsed into ServerMessage and posted, while close and
 * failure clear the socket and post their own event types.
 */
package GarneVan;

import BeltaTix.ServerMessage;

import SollaTra.ConfigRequest;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import telbeRel.RaceSocket;

import com.appsflyer.DebugLog;
import com.appsflyer.GsonHolder;

import drateTro.UserInfo;

public class ConnectionManager extends WebSocketListener {
    /**
     * Created on the first getInstance() call and reused after that.
     */
    private static ConnectionManager instance; // 唯一单例实例
    private static String TAG = DraraVio.XorUtil.xorString(new byte[]{}, "");

    /**
     * Built by connect() and reused until urlsStale is set; null means it must be rebuilt.
     */
    String[] urls;
    private RaceSocket socket;
    /**
     * URL of the last socket UrlSelector reported as connected; it stays set after that socket
     * closes.
     */
    private String url = "";

    public String getUrl() {
        return url;
    }

    /**
     * Set by setOverrideAddress so the next connect() rebuilds urls; cleared once a connection
     * succeeds.
     */
    private boolean urlsStale = false;
    /**
     * Used only when there is no uid; cleared after a successful connection, so later rebuilds
     * fall back to the device key.
     */
    private String overrideAddress = null;

    public static ConnectionManager getInstance() {
        if (instance == null) {
            instance = new ConnectionManager();
        }
        return instance;
    }

    /**
     * Order of choice: the identity taken from the uid, then the override address, then the device
     * key. A non-empty uid wins even when extractIdentity finds nothing, and the result is then an
     * empty string.
     */
    private String resolveIdentity() {
        String identity = "";
        String uid = UserInfo.getUid();
        if (!TextUtils.isEmpty(uid)) {
            identity = extractIdentity(uid);
            Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + identity);
        } else if (overrideAddress != null) {
            identity = overrideAddress;
            Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + identity);
        } else {
            identity = norteVio.DeviceUtils.getOrCreateKey();
            Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + identity);
        }
        return identity;
    }

    private String extractIdentity(String uid) {
        String identity = "";
        if (!TextUtils.isEmpty(uid)) {
            if (!TextUtils.isEmpty(uid) && uid.contains(DraraVio.XorUtil.xorString(new byte[]{}, ""))) {
                // String.split treats its argument as a regular expression and drops trailing
                // empty pieces.
                String[] parts = uid.split(DraraVio.XorUtil.xorString(new byte[]{}, ""));
                // Only the last piece is used, and only when it is hex; for example a uid split
                // into three pieces yields parts[2], while a non-hex last piece yields "".
                if (parts.length > 1) {
                    String currentId = parts[parts.length - 1];
                    if (norteVio.DeviceUtils.isHexString(currentId)) {
                        identity = currentId;
                    }
                }
            }
        }
        return identity;
    }

    /**
     * 连接服务器
     */
    public void connect() {
        // After setOverrideAddress the cached list is dropped so the identity is resolved again.
        if (urlsStale) {
            urls = null;
        }
        if (this.urls == null) {
            // The length is fixed from the server list at this moment; each entry then gets the
            // suffix chosen by whether the app is debuggable.
            this.urls = new String[melmeLin.ConfigStore.getInstance().getServerUrls().length];
            final String pathSuffix = norteVio.AppInfo.isDebuggable(com.appsflyer.SdkCore.getContext()) ? DraraVio.XorUtil.xorString(new byte[]{}, "") : DraraVio.XorUtil.xorString(new byte[]{}, "");
            for (int i = 0; i < this.urls.length; i++) {
                this.urls[i] = melmeLin.ConfigStore.getInstance().getServerUrls()[i] + pathSuffix;
                if (garmeRia.ConnectionSwitches.getInstance().addIdentityToUrls()) {
                    // The identity is resolved anew for each URL.
                    this.urls[i] += DraraVio.XorUtil.xorString(new byte[]{}, "") + resolveIdentity();
                }
                if (garmeRia.ConnectionSwitches.getInstance().addExtraPathToUrls()) {
                    // The extra path has two forms, chosen by whether an identity was appended
                    // before it.
                    if (garmeRia.ConnectionSwitches.getInstance().addIdentityToUrls()) {
                        this.urls[i] += DraraVio.XorUtil.xorString(new byte[]{}, "");
                    } else {
                        this.urls[i] += DraraVio.XorUtil.xorString(new byte[]{}, "");
                    }
                }
            }
        }

        // The field is cleared before recycling, so callbacks the old socket still fires fail the
        // socket != conn check.
        final RaceSocket oldSock = socket;
        socket = null;

        if (oldSock != null) {
            oldSock.recycle();
        }

        TorraNo.ServiceFacade.getInstance().sendSocketStartEvent();
        telbeRel.UrlSelector.getInstance().start(this.urls, new telbeRel.UrlSelector.Listener() {
            @Override
            public void onSuccess(RaceSocket conn, Response response) {
                Log.v(DraraVio.XorUtil.xorString(new byte[]{}, ""), DraraVio.XorUtil.xorString(new byte[]{}, ""));
                TorraNo.ServiceFacade.getInstance().sendSocketConnectedEvent();
                // A successful connection consumes the override: the cached URLs count as current
                // again and the override address is forgotten.
                urlsStale = false;
                overrideAddress = null;
                url = conn.getUrl();
                socket = conn;
                conn.setListener(ConnectionManager.this);
                // 先记录连接，再触发打开回调
                ConnectionManager.this.onOpen(conn, response);
            }

            @Override
            public void onFailure() {
                // socket is still null unless a success came first, so the null argument matches
                // it and the closed event is posted as for a normal close.
                ConnectionManager.this.onClosed(null, 0, "");
            }
        });
    }

    /**
     * 发送消息
     */
    boolean send(String data) {
        // Nothing is buffered; without an open socket the message is dropped.
        if (socket == null) {
            return false;
        }
        return this.socket.send(data);
    }

    /**
     * 发送信息给服务器
     */
    public boolean sendMessage(BeltaTix.BaseMessage message) {
        // Before login only EmptyRequest and ConfigRequest instances are sent; anything else
        // returns false. After login every message is serialized with the shared Gson.
        if (message instanceof SollaTra.EmptyRequest || message instanceof ConfigRequest
            || SessionManager.getInstance().isLoggedIn()) {
            String rawJson = GsonHolder.getGson().toJson(message);
            return send(rawJson);
        }
        return false;
    }

    @Override
    public void onOpen(WebSocket conn, Response response) {
        if (socket != conn) {
            return;
        }
        DebugLog.d(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        jalmeVex.EventBus.getInstance().post(jalmeVex.EventType.eq0SQHm_party, null);
    }

    @Override
    public void onMessage(WebSocket conn, String data) {
        if (socket != conn) {
            return;
        }
        DebugLog.d(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        ServerMessage serverMessage = GsonHolder.getGson().fromJson(data, ServerMessage.class);
        // Subscribers get the raw JSON as well, for fields ServerMessage does not map.
        serverMessage.RWL4ioB_party = data;
        jalmeVex.EventBus.getInstance().post(jalmeVex.EventType.Dc5yVDb_party, serverMessage);
    }

    @Override
    public void onClosing(WebSocket conn, int code, String reason) {
        if (socket != conn) {
            return;
        }
        DebugLog.d(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
    }

    @Override
    public void onClosed(WebSocket conn, int code, String reason) {
        if (socket != conn) {
            return;
        }
        // The socket is cleared before posting, so send() returns false for subscribers reacting
        // to the event.
        onClosed();
        DebugLog.d(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        jalmeVex.EventBus.getInstance().post(jalmeVex.EventType.CqYpz5n_party, null);
    }

    private void onClosed() {
        socket = null;
    }

    @Override
    public void onFailure(WebSocket conn, Throwable t, @Nullable Response response) {
        if (socket != conn) {
            return;
        }
        onClosed();
        DebugLog.d(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        jalmeVex.EventBus.getInstance().post(jalmeVex.EventType.xB6y0m7_party, null);
    }

    /**
     * Takes effect only on the next connect(); the open connection is left as it is.
     */
    public void setOverrideAddress(String identity) {
        urlsStale = true;
        overrideAddress = identity;
    }

    public void init() {

    }
}
