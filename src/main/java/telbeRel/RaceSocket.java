/*
 * Each instance opens a connection as soon as it is built. The wrapped OkHttp callbacks arrive on
 * OkHttp's threads; each is re-posted to the main looper, where the state field is updated and the
 * current listener is looked up at delivery time. That makes setListener a handoff: events already
 * queued but not yet run go to the new listener, and after recycle they are dropped. The send and
 * close methods pass straight through to the underlying socket.
 */
package telbeRel;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

/**
 * One websocket of the url race: keeps its state for the strategies and hands every
 * callback on to the current listener, with itself as the socket, on the main thread
 * (where the strategies and their timers run).
 */
public class RaceSocket implements WebSocket {
    /**
     * One shared client, so every race socket reuses the same connection pool and dispatcher
     * threads.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public enum State {
        // connecting
        fzuqM84_party,
        OPEN,
        // closed
        Vzgn78q_party,
        // failed
        yylQ1ss_party
    }

    private final String url;
    private final WebSocket webSocket;
    private WebSocketListener listener;
    /**
     * Starts as connecting and changes only inside the posted runnables, so reads agree with
     * callback order when made on the main thread.
     */
    private State state = State.fzuqM84_party;

    public RaceSocket(String url, WebSocketListener listener) {
        this.url = url;
        this.listener = listener;
        // The inner field's initializer runs before this constructor body, so it is already set
        // when the connection starts.
        this.webSocket = client.newWebSocket(new Request.Builder().url(url).build(), inner);
    }

    private final WebSocketListener inner = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket webSocket, final Response response) {
            handler.post(new Runnable() {
                public void run() {
                    state = State.OPEN;
                    // The listener is read when the runnable runs, not when OkHttp called back.
                    WebSocketListener l = listener;
                    if (l != null) l.onOpen(RaceSocket.this, response);
                }
            });
        }

        @Override
        public void onMessage(WebSocket webSocket, final String text) {
            handler.post(new Runnable() {
                public void run() {
                    WebSocketListener l = listener;
                    if (l != null) l.onMessage(RaceSocket.this, text);
                }
            });
        }

        @Override
        public void onMessage(WebSocket webSocket, final ByteString bytes) {
            handler.post(new Runnable() {
                public void run() {
                    WebSocketListener l = listener;
                    if (l != null) l.onMessage(RaceSocket.this, bytes);
                }
            });
        }

        @Override
        public void onClosing(WebSocket webSocket, final int code, final String reason) {
            // Echoing the peer's close completes the closing handshake so OkHttp then delivers
            // onClosed.
            webSocket.close(code, reason);
            handler.post(new Runnable() {
                public void run() {
                    WebSocketListener l = listener;
                    if (l != null) l.onClosing(RaceSocket.this, code, reason);
                }
            });
        }

        @Override
        public void onClosed(WebSocket webSocket, final int code, final String reason) {
            handler.post(new Runnable() {
                public void run() {
                    state = State.Vzgn78q_party;
                    WebSocketListener l = listener;
                    if (l != null) l.onClosed(RaceSocket.this, code, reason);
                }
            });
        }

        @Override
        public void onFailure(WebSocket webSocket, final Throwable t, @Nullable final Response response) {
            handler.post(new Runnable() {
                public void run() {
                    state = State.yylQ1ss_party;
                    WebSocketListener l = listener;
                    if (l != null) l.onFailure(RaceSocket.this, t, response);
                }
            });
        }
    };

    public State getState() {
        return state;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Swaps the target for all later deliveries, including ones already posted but not yet run.
     */
    public void setListener(WebSocketListener listener) {
        this.listener = listener;
    }

    // the race chose this socket; it stays open for its new listener
    public void onChosen() {
    }

    public void recycle() {
        // The listener is cleared before cancelling, so the failure callback that cancel may cause
        // only updates the state and reaches no one.
        listener = null;
        webSocket.cancel();
    }

    @Override
    public Request request() {
        return webSocket.request();
    }

    @Override
    public long queueSize() {
        return webSocket.queueSize();
    }

    @Override
    public boolean send(String text) {
        // OkHttp returns false when the socket is closing, closed or cancelled, or when the
        // outgoing queue is full.
        return webSocket.send(text);
    }

    @Override
    public boolean send(ByteString bytes) {
        return webSocket.send(bytes);
    }

    @Override
    public boolean close(int code, @Nullable String reason) {
        return webSocket.close(code, reason);
    }

    @Override
    public void cancel() {
        webSocket.cancel();
    }
}
