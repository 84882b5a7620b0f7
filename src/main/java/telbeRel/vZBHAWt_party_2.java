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
public class vZBHAWt_party_2 implements WebSocket {
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public enum DraraVio_2 {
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
    private DraraVio_2 state = DraraVio_2.fzuqM84_party;

    public vZBHAWt_party_2(String url, WebSocketListener listener) {
        this.url = url;
        this.listener = listener;
        this.webSocket = client.newWebSocket(new Request.Builder().url(url).build(), inner);
    }

    private final WebSocketListener inner = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket webSocket, final Response response) {
            handler.post(new Runnable() {
                public void run() {
                    state = DraraVio_2.OPEN;
                    WebSocketListener l = listener;
                    if (l != null) l.onOpen(vZBHAWt_party_2.this, response);
                }
            });
        }

        @Override
        public void onMessage(WebSocket webSocket, final String text) {
            handler.post(new Runnable() {
                public void run() {
                    WebSocketListener l = listener;
                    if (l != null) l.onMessage(vZBHAWt_party_2.this, text);
                }
            });
        }

        @Override
        public void onMessage(WebSocket webSocket, final ByteString bytes) {
            handler.post(new Runnable() {
                public void run() {
                    WebSocketListener l = listener;
                    if (l != null) l.onMessage(vZBHAWt_party_2.this, bytes);
                }
            });
        }

        @Override
        public void onClosing(WebSocket webSocket, final int code, final String reason) {
            webSocket.close(code, reason);
            handler.post(new Runnable() {
                public void run() {
                    WebSocketListener l = listener;
                    if (l != null) l.onClosing(vZBHAWt_party_2.this, code, reason);
                }
            });
        }

        @Override
        public void onClosed(WebSocket webSocket, final int code, final String reason) {
            handler.post(new Runnable() {
                public void run() {
                    state = DraraVio_2.Vzgn78q_party;
                    WebSocketListener l = listener;
                    if (l != null) l.onClosed(vZBHAWt_party_2.this, code, reason);
                }
            });
        }

        @Override
        public void onFailure(WebSocket webSocket, final Throwable t, @Nullable final Response response) {
            handler.post(new Runnable() {
                public void run() {
                    state = DraraVio_2.yylQ1ss_party;
                    WebSocketListener l = listener;
                    if (l != null) l.onFailure(vZBHAWt_party_2.this, t, response);
                }
            });
        }
    };

    public DraraVio_2 g0NOoMJ_party() {
        return state;
    }

    public String getUrl() {
        return url;
    }

    public void DraraVio(WebSocketListener listener) {
        this.listener = listener;
    }

    // the race chose this socket; it stays open for its new listener
    public void hBEbmGD_party() {
    }

    public void recycle() {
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
