/*
 * Wraps one OkHttp websocket to a candidate address, opened as soon as the object is built,
 * through a client shared by all instances. An inner listener records the state and forwards each
 * callback to the current listener, passing this wrapper instead of the raw socket. The listener
 * can be swapped with setListener or cleared by recycle without reopening the connection. The
 * WebSocket methods delegate straight to the underlying socket.
 */
package EvleVio;

import androidx.annotation.Nullable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * 一个候选地址的 websocket 连接. 记录连接状态, 并把回调转给当前的监听者, 回调里的 WebSocket 是这个对象本身.
 */
public class CandidateSocket implements WebSocket {

    /**
     * The first value covers both connecting and open. The other two are set in onClosed and
     * onFailure before the listener is called, so a listener that reads getState already sees the
     * new value.
     */
    public enum State {
        /** 连接中或已连接 */
        FVOwEHg_party,
        /** 已关闭 */
        DF8bKDP_party,
        /** 已失败 */
        hfma6JY_party
    }

    private static final OkHttpClient client = new OkHttpClient();

    private final String url;
    private final WebSocket socket;
    /**
     * Volatile because the callbacks run on OkHttp's threads while callers swap or clear the
     * listener.
     */
    private volatile WebSocketListener listener;
    private volatile State state = State.FVOwEHg_party;

    public CandidateSocket(String url, WebSocketListener listener) {
        this.url = url;
        this.listener = listener;
        this.socket = client.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                // Read once into a local, so a recycle between the null check and the call cannot
                // leave a null to call.
                WebSocketListener l = CandidateSocket.this.listener;
                if (l != null)
                    l.onOpen(CandidateSocket.this, response);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                WebSocketListener l = CandidateSocket.this.listener;
                if (l != null)
                    l.onMessage(CandidateSocket.this, text);
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                WebSocketListener l = CandidateSocket.this.listener;
                if (l != null)
                    l.onMessage(CandidateSocket.this, bytes);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                WebSocketListener l = CandidateSocket.this.listener;
                if (l != null)
                    l.onClosing(CandidateSocket.this, code, reason);
                // Answers the peer's close with the same code and reason, which lets the close
                // finish so that onClosed follows.
                webSocket.close(code, reason);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                state = State.DF8bKDP_party;
                WebSocketListener l = CandidateSocket.this.listener;
                if (l != null)
                    l.onClosed(CandidateSocket.this, code, reason);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, @Nullable Response response) {
                state = State.hfma6JY_party;
                WebSocketListener l = CandidateSocket.this.listener;
                if (l != null)
                    l.onFailure(CandidateSocket.this, t, response);
            }
        });
    }

    public String getUrl() {
        return url;
    }

    public State getState() {
        return state;
    }

    /** 换一个监听者 */
    public void setListener(WebSocketListener listener) {
        this.listener = listener;
    }

    /** 被选中: 探测结束, 这个连接作为会话继续使用 */
    public void markSelected() {
    }

    /** 不再派发回调, 并关闭连接 */
    public void recycle() {
        // Cleared first, so callbacks caused by this close, such as onClosed, reach no listener;
        // the state still updates. 1000 is the normal-closure code.
        listener = null;
        socket.close(1000, null);
    }

    /**
     * Same as send(ByteString).
     */
    public boolean sendBytes(ByteString bytes) {
        return socket.send(bytes);
    }

    @Override
    public Request request() {
        return socket.request();
    }

    @Override
    public long queueSize() {
        return socket.queueSize();
    }

    @Override
    public boolean send(String text) {
        return socket.send(text);
    }

    @Override
    public boolean send(ByteString bytes) {
        return socket.send(bytes);
    }

    @Override
    public boolean close(int code, @Nullable String reason) {
        return socket.close(code, reason);
    }

    @Override
    public void cancel() {
        socket.cancel();
    }
}
