// Stand-in for the game's Pomelo connector (the server of the Pomelo stack): a websocket server on loopback
// (okhttp3 mockwebserver) speaking the Pomelo protocol in binary frames. It answers the handshake with a heartbeat and a
// route dictionary, the heartbeats with the server time, and each request with an answer computed from its body: the
// login, the product config, orders, verify, consume, sync, the party list, party fetch and party actions; it can push a
// message to the connected clients and close them. Point the client at it with
// com.appsflyer.GameServers.baseUrls = new String[]{connector.url()}.
// Keys the client reads under its hidden strings are written as "", which is what those strings decode to here.
package com.android.game.stub;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.ByteString;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PomeloConnector {

    public static final int HEARTBEAT_SECONDS = 1;
    /** Dictionary code of the login route. */
    public static final int LOGIN_CODE = 1;

    private final MockWebServer server = new MockWebServer();
    private final List<WebSocket> sockets = new CopyOnWriteArrayList<>();
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final AtomicLong orders = new AtomicLong(1000);
    /** How far the server's clock is ahead of this machine's. */
    public volatile long clockOffsetMs;
    private volatile int handshakes;
    private volatile int heartbeats;

    public PomeloConnector() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().withWebSocketUpgrade(new Session());
            }
        });
    }

    public void start() throws IOException {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /** The address a client's server list takes. */
    public String url() {
        return "ws://127.0.0.1:" + server.getPort() + "/";
    }

    /** Sockets opened so far. */
    public int connections() {
        return server.getRequestCount();
    }

    public int handshakes() {
        return handshakes;
    }

    public int heartbeats() {
        return heartbeats;
    }

    /** The requests received, as "route body"; a route sent as its dictionary code starts with '#'. */
    public List<String> requests() {
        return requests;
    }

    /** Pushes a message on the route to every connected client. */
    public void push(String route, JSONObject body) {
        byte[] message = message(0, 3, route, body.toString());
        for (WebSocket socket : sockets) {
            socket.send(ByteString.of(pkg(4, message)));
        }
    }

    /** Closes every connected client. */
    public void closeAll() {
        for (WebSocket socket : sockets) {
            socket.close(1000, "bye");
        }
        sockets.clear();
    }

    private class Session extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            sockets.add(webSocket);
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            byte[] buf = bytes.toByteArray();
            int type = buf[0] & 0xff;
            int length = ((buf[1] & 0xff) << 16) | ((buf[2] & 0xff) << 8) | (buf[3] & 0xff);
            byte[] body = new byte[length];
            System.arraycopy(buf, 4, body, 0, length);
            try {
                switch (type) {
                    case 1:
                        handshakes++;
                        webSocket.send(ByteString.of(pkg(1, text(handshake()))));
                        break;
                    case 3:
                        heartbeats++;
                        webSocket.send(ByteString.of(pkg(3, text(new JSONObject().put("", System.currentTimeMillis() + clockOffsetMs)))));
                        break;
                    case 4:
                        request(webSocket, body);
                        break;
                    default:
                        break;
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            sockets.remove(webSocket);
            webSocket.close(code, reason);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            sockets.remove(webSocket);
        }
    }

    private static JSONObject handshake() throws JSONException {
        JSONObject dict = new JSONObject().put(lanviRia.ProtocolConstants.CONN_HANDLER_LOGIN, LOGIN_CODE);
        JSONObject sys = new JSONObject().put("heartbeat", HEARTBEAT_SECONDS).put("dict", dict);
        return new JSONObject().put("code", 200).put("sys", sys);
    }

    private void request(WebSocket webSocket, byte[] buf) throws JSONException {
        int offset = 0;
        int flag = buf[offset++] & 0xff;
        int type = flag >> 1;
        int id = 0;
        int shift = 0;
        int b;
        do {
            b = buf[offset++] & 0xff;
            id |= (b & 0x7f) << shift;
            shift += 7;
        } while (b >= 0x80);
        String route;
        boolean compressed = (flag & 1) != 0;
        if (compressed) {
            int code = ((buf[offset] & 0xff) << 8) | (buf[offset + 1] & 0xff);
            offset += 2;
            route = code == LOGIN_CODE ? lanviRia.ProtocolConstants.CONN_HANDLER_LOGIN : String.valueOf(code);
        } else {
            int length = buf[offset++] & 0xff;
            route = new String(buf, offset, length, java.nio.charset.StandardCharsets.UTF_8);
            offset += length;
        }
        String body = new String(buf, offset, buf.length - offset, java.nio.charset.StandardCharsets.UTF_8);
        requests.add((compressed ? "#" : "") + route + " " + body);
        if (type != 0) {
            return;
        }
        JSONObject answer = answer(route, new JSONObject(body));
        webSocket.send(ByteString.of(pkg(4, message(id, 2, null, answer.toString()))));
    }

    /** The answer to a request, computed from its route and body; the keys are the client's DTO field names. */
    private JSONObject answer(String route, JSONObject req) throws JSONException {
        JSONObject answer = new JSONObject().put("I6CMfWo_party", 0).put("message", "");
        if (lanviRia.ProtocolConstants.CONN_HANDLER_LOGIN.equals(route)) {
            String uid = req.optString("uid", "");
            String token = req.optString("token", "");
            if (token.isEmpty()) {
                token = Integer.toHexString(("token:" + uid).hashCode());
            }
            JSONObject values = new JSONObject().put("enabled", true).put("interval", 30).put("title", "game");
            JSONObject info = new JSONObject().put("version", "1").put("hTWWAix_party", values);
            JSONObject data = new JSONObject()
                    .put("NyXJedp_party", info)
                    .put("rczVEp2_party", token)
                    .put("zaSaBPI_party", Math.abs((long) uid.hashCode()) + 1)
                    .put("uFFzM4C_party", new JSONObject().put("SD0wLwq_party", "player-" + uid))
                    .put("settings", new JSONObject().put("enabled", true).put("host", "store"));
            return answer.put("data", data);
        }
        if (req.has("m3W0u4K_party") && req.getJSONArray("m3W0u4K_party").length() > 1) {
            // product config: one consumable and one subscription
            JSONArray featured = new JSONArray().put(link(1, "coins_100"));
            JSONArray recent = new JSONArray().put(link(2, "vip_month"));
            return answer.put("data", new JSONObject().put("Fb0WCo2_party", featured).put("ZVUr7ct_party", recent)
                    .put("lbRuNqf_party", new JSONArray()));
        }
        if (req.has("m3W0u4K_party")) {
            // party fetch: the parties with their members
            JSONArray sections = new JSONArray()
                    .put(new JSONObject().put("id", 7).put("type", 1).put("srPNWnB_party", new JSONArray()
                            .put(new JSONObject().put("name", "member-1"))));
            return answer.put("data", new JSONObject().put("lbRuNqf_party", sections));
        }
        if (req.has("u5yAwAa_party")) {
            return answer.put("data", new JSONObject().put("id", orders.incrementAndGet())
                    .put("product", req.getLong("u5yAwAa_party")));
        }
        if (req.has("uWvGxfw_party")) {
            return answer.put("data", new JSONObject().put("party", req.getInt("uWvGxfw_party")));
        }
        if (req.has("id") || req.has("BTQOuYS_party") || req.has("nTEA9Ff_party")) {
            // consume, verify, sync: accepted
            return answer.put("data", new JSONObject());
        }
        // party list
        JSONArray records = new JSONArray().put(new JSONObject().put("id", 7).put("status", 3).put("pFtRHGi_party", 1.5)
                .put("lf765v4_party", "party-7").put("JVWMNAG_party", new JSONObject().put("id", 7).put("type", 2)));
        return answer.put("data", records);
    }

    private static JSONObject link(long id, String sku) throws JSONException {
        return new JSONObject().put("id", id).put("CTthbwq_party", new JSONObject().put("HTTnKq4_party", sku));
    }

    private static byte[] text(JSONObject json) {
        return json.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    private static byte[] pkg(int type, byte[] body) {
        byte[] buf = new byte[4 + body.length];
        buf[0] = (byte) type;
        buf[1] = (byte) (body.length >> 16);
        buf[2] = (byte) (body.length >> 8);
        buf[3] = (byte) body.length;
        System.arraycopy(body, 0, buf, 4, body.length);
        return buf;
    }

    private static byte[] message(int id, int type, String route, String body) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        out.write(type << 1);
        if (type == 0 || type == 2) {
            int rest = id;
            do {
                int b = rest & 0x7f;
                rest >>>= 7;
                out.write(rest != 0 ? b | 0x80 : b);
            } while (rest != 0);
        }
        if (route != null) {
            byte[] r = route.getBytes(java.nio.charset.StandardCharsets.UTF_8);
            out.write(r.length);
            out.write(r, 0, r.length);
        }
        byte[] b = body.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        out.write(b, 0, b.length);
        return out.toByteArray();
    }
}
