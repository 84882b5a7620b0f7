/*
 * Owns the single live WebSocket to the server and relays its traffic to PomeloClient. connect
 * builds the candidate URLs once, drops any current socket and lets UrlResolver pick one that
 * opens; the winner becomes session and this object its listener. Every listener callback first
 * checks that the event comes from the current session, so a replaced or dropped socket can no
 * longer deliver messages or trigger close handling. Close and failure clear session, notify
 * PomeloClient, post an EventBus event and report an error, and the send methods return false
 * whenever no session is held.
 */
package RenroTo;

import EvleVio.CandidateSocket;

import SollaTra.ConfigRequest;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.appsflyer.FeatureFlags;
import com.appsflyer.AnalyticsAgent;
import com.appsflyer.DebugLog;
import com.appsflyer.GsonHolder;

import drateTro.UserInfo;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

public class WebSocketClient extends WebSocketListener {
    private static WebSocketClient instance;
    private String url = "";
    private static String TAG = DraraVio.XorUtil.xorString(new byte[]{}, "");
    /**
     * Set by setCustomUrl and cleared on every successful connect.
     */
    private boolean usingCustomUrl = false;
    private String customUrl = null;
    private CandidateSocket session;

    public String getUrl() {
        return url;
    }

    public static WebSocketClient getInstance() {
        if (instance == null)
            instance = new WebSocketClient();
        return instance;
    }

    /**
     * Built on the first connect and kept, so later changes to the configured server URLs are not
     * picked up by later connects.
     */
    String urls[];

    public WebSocketClient() {
    }

    public void init() {
        ieV7FkQ_party.PomeloClient.getInstance().init();
    }

    /**
     * Picks an id in this order: the part taken from the user uid, else the custom URL value, else
     * the device key. A non-empty uid whose extraction fails yields an empty string instead of
     * falling through.
     */
    private String resolveId() {
        String id = UserInfo.getUid();
        if (!TextUtils.isEmpty(id)) {
            id = extractId(id);
            Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + id);
        } else {
            if (customUrl != null) {
                id = customUrl;
                Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + id);
            } else {
                id = norteVio.DeviceUtils.getOrCreateKey();
                Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + id);
            }
        }
        return id;
    }

    /**
     * Returns the last piece after splitting on the separator, and only when it is a hex string. A
     * uid without the separator, with a single piece or with a non-hex tail gives "".
     */
    private String extractId(String id) {
        if (TextUtils.isEmpty(id))
            return "";
        if (!TextUtils.isEmpty(id) && id.contains(DraraVio.XorUtil.xorString(new byte[]{}, ""))) {
            String[] arr = id.split(DraraVio.XorUtil.xorString(new byte[]{}, ""));
            if (arr.length > 1) {
                id = arr[arr.length - 1];
                if (norteVio.DeviceUtils.isHexString(id))
                    return id;
            }
        }

        return "";
    }

    public void connect() {
        String ws = "";

        if (urls == null) {
            // One candidate per configured server, made of its URL, a piece that depends on
            // whether the app is debuggable, two fixed pieces and the product name.
            urls = new String[melmeLin.ConfigStore.getInstance().getServerUrls().length];
            if (norteVio.AppInfo.isDebuggable(com.appsflyer.SdkCore.getContext()))
                ws = DraraVio.XorUtil.xorString(new byte[]{}, "");
            else
                ws = DraraVio.XorUtil.xorString(new byte[]{}, "");
            for (int i = 0; i < urls.length; i++) {
                urls[i] = melmeLin.ConfigStore.getInstance().getServerUrls()[i] + ws
                        + DraraVio.XorUtil.xorString(new byte[]{}, "")
                        + DraraVio.XorUtil.xorString(new byte[]{}, "")
                        + FeatureFlags.getProductName();
                com.appsflyer.DebugLog.d(TAG, urls[i]);
            }
        }
        // The field is cleared before the old socket is recycled, so any callback it fires while
        // closing fails the session check and is ignored.
        CandidateSocket session = this.session;

        this.session = null;

        if (session != null) {
            session.recycle();
        }
        TorraNo.ServiceFacade.getInstance().sendSocketStartEvent();

        EvleVio.UrlResolver.getInstance()
                .start(urls, new EvleVio.UrlResolver.Listener() {
            @Override
            public void onSuccess(CandidateSocket newSession, Response response) {
                Log.v(DraraVio.XorUtil.xorString(new byte[]{}, ""),
                        DraraVio.XorUtil.xorString(new byte[]{}, ""));

                TorraNo.ServiceFacade.getInstance().sendSocketConnectedEvent();
                // A successful connect drops any custom URL choice.
                usingCustomUrl = false;
                customUrl = null;
                url = newSession.getUrl();
                WebSocketClient.this.session = newSession;
                newSession.setListener(WebSocketClient.this);
                // onOpen is invoked directly with the new socket, and it passes the session check
                // because session was assigned just above.
                WebSocketClient.this.onOpen(newSession, response);
            }

            @Override
            public void onFailure() {
                // session has been null since connect began, so the null socket passes the session
                // check and a failed resolve runs the normal close path with code 0 and an empty
                // reason.
                WebSocketClient.this.onClosed(null, 0, "");
            }
        });
    }

    /**
     * Returns false without a session, otherwise whatever the socket returns for queuing the text.
     */
    boolean send(String text) {
        WebSocket session = this.session;
        if (session == null)
            return false;
        return session.send(text);
    }

    /**
     * Only the empty and config requests may go out before login. Any other message is dropped
     * with false until SessionManager reports logged in, and messages travel as Gson JSON text.
     */
    public boolean sendObject(BeltaTix.BaseMessage data) {
        if (data instanceof SollaTra.EmptyRequest || data instanceof ConfigRequest
                || SessionManager.getInstance().isLoggedIn()) {
            return send(GsonHolder.getGson().toJson(data));
        }
        return false;
    }

    /**
     * Any exception while sending is swallowed and reported as false.
     */
    public boolean sendBytes(byte[] data) {
        try {
            CandidateSocket session = this.session;
            if (session == null)
                return false;
            if (session.sendBytes(ByteString.of(data)))
                return true;
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        // Events from any socket other than the current session are dropped, and the same guard
        // opens every callback below.
        if (session != webSocket)
            return;
        DebugLog.d(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        ieV7FkQ_party.PomeloClient.getInstance().onSocketOpen();
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        if (session != webSocket)
            return;
        ieV7FkQ_party.PomeloClient.getInstance().onSocketMessage(bytes);
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        if (session != webSocket)
            return;
        DebugLog.d(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        if (session != webSocket)
            return;

        // session is cleared before anyone is notified, so sends made from those handlers already
        // return false.
        onClosed();
        DebugLog.d(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + code + reason);
        ieV7FkQ_party.PomeloClient.getInstance().onSocketClosed(code, reason);

        // EventBus listeners hear of the close only after PomeloClient has handled it.
        BlZyHkS_party.EventBus.getInstance().post(BlZyHkS_party.Event.B3rmqAv_party, null);
        AnalyticsAgent.reportError(DraraVio.XorUtil.xorString(new byte[]{}, "") + code + reason);
    }

    private void onClosed() {
        session = null;
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, @Nullable Response response) {
        if (session != webSocket)
            return;
        // Same cleanup order as the close path, but it posts a different event and reports the
        // throwable's message.
        onClosed();
        DebugLog.d(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        ieV7FkQ_party.PomeloClient.getInstance()
                .onSocketFailure(DraraVio.XorUtil.xorString(new byte[]{}, ""));
        BlZyHkS_party.EventBus.getInstance().post(BlZyHkS_party.Event.uKYybwJ_party, null);

        AnalyticsAgent.reportError(DraraVio.XorUtil.xorString(new byte[]{}, "") + t.getMessage());

    }

    /**
     * The value serves as resolveId's fallback and lasts only until the next successful connect.
     */
    public void setCustomUrl(String url) {
        usingCustomUrl = true;
        this.customUrl = url;
    }
}
