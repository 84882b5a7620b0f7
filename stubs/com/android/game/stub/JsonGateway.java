// Stand-in for the game's JSON websocket gateway (the server the GarneVan/telbeRel stack talks to), on loopback over
// okhttp3 mockwebserver. Text frames {requestId, type, data} both ways; every answer keeps the request's requestId and
// type and is computed from the request: login (identity and country from the login data, the remote config and product list this
// gateway holds, the user's purchase records), heartbeat (the gateway's time in seconds), consume / create order /
// verify (kept as the user's records), party list / members / action (an action joins the user to the party, made
// on first use), anything else echoed back with a status.
// The client reads some parts through hidden keys; in this build every hidden key is "", so those parts sit under "".
package com.android.game.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class JsonGateway {
    private static final String HIDDEN = "";

    /** The remote config values the login answers with. */
    public final Map<String, Object> values = new ConcurrentHashMap<>();
    /** Product ids of the product config. */
    public final List<String> products = Collections.synchronizedList(new ArrayList<String>());
    /** The score the remote config answers with. */
    public volatile float score = 0;
    /** How far the gateway's clock is ahead of this machine's. */
    public volatile long clockOffsetMs = 0;
    /** Every frame the clients sent, in order. */
    public final List<String> received = Collections.synchronizedList(new ArrayList<String>());

    private final MockWebServer server = new MockWebServer();
    private final Gson gson = new Gson();
    private final List<WebSocket> sockets = Collections.synchronizedList(new ArrayList<WebSocket>());
    private final Map<WebSocket, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, Map<String, JsonObject>> records = new ConcurrentHashMap<>();
    private final Map<Integer, JsonObject> parties = new ConcurrentHashMap<>();
    private final Map<Integer, List<String>> members = new ConcurrentHashMap<>();
    private volatile int logins = 0;

    public void start() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().withWebSocketUpgrade(listener);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    /** The server-list entry that points the client here. */
    public String url() {
        return "ws://127.0.0.1:" + server.getPort() + "/";
    }

    public int openSockets() {
        return sockets.size();
    }

    public int logins() {
        return logins;
    }

    /** Closes every open socket from the server side. */
    public void closeAll() {
        for (WebSocket ws : new ArrayList<>(sockets)) {
            ws.close(1000, "closed by gateway");
        }
    }

    public void shutdown() throws IOException {
        closeAll();
        server.shutdown();
    }

    private final WebSocketListener listener = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            sockets.add(webSocket);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            received.add(text);
            String answer = answer(webSocket, text);
            if (answer != null) {
                webSocket.send(answer);
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(code, reason);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            sockets.remove(webSocket);
            sessions.remove(webSocket);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            sockets.remove(webSocket);
            sessions.remove(webSocket);
        }
    };

    private String answer(WebSocket ws, String text) {
        JsonObject request = new JsonParser().parse(text).getAsJsonObject();
        JsonObject data = request.has("data") && request.get("data").isJsonObject()
                ? request.getAsJsonObject("data") : new JsonObject();
        JsonObject reply = new JsonObject();
        if (request.has("requestId")) {
            reply.add("requestId", request.get("requestId"));
        }
        reply.add("type", request.has("type") ? request.get("type") : gson.toJsonTree(""));

        if (data.has("placement")) {
            login(ws, data, reply);
        } else if (data.entrySet().isEmpty()) {
            JsonObject out = new JsonObject();
            out.addProperty("time", (System.currentTimeMillis() + clockOffsetMs) / 1000);
            reply.add("data", out);
        } else if (data.has("rqpe8Z1_party")) {
            String orderId = data.get("rqpe8Z1_party").getAsString();
            Map<String, JsonObject> mine = records(ws);
            boolean known = mine.remove(orderId) != null;
            result(reply, data, known ? 0 : -1);
        } else if (data.has("orderId") && data.has("packageName")) {
            String orderId = data.get("orderId").getAsString();
            records(ws).put(orderId, record(orderId, string(data, "XviFv0a_party")));
            result(reply, data, 200);
        } else if (data.has("et4OkVU_party")) {
            JsonObject purchase = new JsonParser().parse(data.get("et4OkVU_party").getAsString()).getAsJsonObject();
            String orderId = string(purchase, "orderId");
            if (orderId.isEmpty()) {
                result(reply, data, -1);
            } else {
                records(ws).put(orderId, record(orderId, string(purchase, "productId")));
                result(reply, data, 200);
            }
        } else if (data.has("values")) {
            JsonObject out = new JsonObject();
            out.addProperty("status", 0);
            JsonArray list = new JsonArray();
            for (JsonObject party : parties.values()) {
                list.add(party);
            }
            out.add("UtCqU7a_party", list);
            reply.add("data", out);
        } else if (data.has("items")) {
            JsonObject out = new JsonObject();
            out.addProperty("status", 0);
            JsonArray list = new JsonArray();
            for (JsonElement item : data.getAsJsonArray("items")) {
                int id = item.getAsJsonObject().get("id").getAsInt();
                if (members.containsKey(id)) {
                    JsonObject party = new JsonObject();
                    party.addProperty("id", id);
                    JsonArray users = new JsonArray();
                    for (String uid : members.get(id)) {
                        JsonObject user = new JsonObject();
                        user.addProperty("name", uid);
                        users.add(user);
                    }
                    party.add("zvokSoN_party", users);
                    list.add(party);
                }
            }
            out.add("tBNS3rx_party", list);
            reply.add("data", out);
        } else if (data.has("index")) {
            int id = data.get("id").getAsInt();
            String uid = sessions.containsKey(ws) ? sessions.get(ws) : "";
            if (!parties.containsKey(id)) {
                JsonObject party = new JsonObject();
                party.addProperty("id", id);
                party.addProperty("R1YRekv_party", id);
                party.addProperty("type", string(data, "type"));
                parties.put(id, party);
                members.put(id, Collections.synchronizedList(new ArrayList<String>()));
            }
            if (!members.get(id).contains(uid)) {
                members.get(id).add(uid);
            }
            parties.get(id).addProperty("lf765v4_party", String.valueOf(members.get(id).size()));
            JsonObject out = new JsonObject();
            out.addProperty("status", 0);
            out.addProperty("R1YRekv_party", id);
            out.addProperty("YmGuWQC_party", string(data, "title"));
            out.addProperty("type", string(data, "type"));
            reply.add("data", out);
        } else {
            JsonObject out = data.deepCopy();
            out.addProperty("status", 1);
            reply.add("data", out);
        }
        return gson.toJson(reply);
    }

    private void login(WebSocket ws, JsonObject request, JsonObject reply) {
        String uid = "u" + Integer.toHexString(request.toString().hashCode() & 0x7fffffff);
        sessions.put(ws, uid);
        logins++;

        String version = Integer.toHexString(values.hashCode() * 31 + products.hashCode());
        JsonObject config = new JsonObject();
        config.addProperty("version", version);
        config.add("hTWWAix_party", gson.toJsonTree(new LinkedHashMap<>(values)));
        JsonObject scoreConfig = new JsonObject();
        scoreConfig.addProperty("AABAmwe_party", score);
        config.add("wZiwwn5_party", scoreConfig);
        JsonArray productList = new JsonArray();
        for (String sku : new ArrayList<>(products)) {
            JsonObject product = new JsonObject();
            product.addProperty("name", sku);
            product.addProperty("HTTnKq4_party", sku);
            productList.add(product);
        }
        JsonObject productConfig = new JsonObject();
        productConfig.add("Fb0WCo2_party", productList);
        config.add("rVvMVru_party", productConfig);

        JsonObject userData = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject r : records(ws).values()) {
            list.add(r);
        }
        userData.add("D98z1ci_party", list);

        JsonObject out = new JsonObject();
        out.addProperty("rU1ou3C_party", uid);
        out.addProperty("GpdVVaV_party", string(request, "countryCode"));
        out.add("LSVzC62_party", config);
        out.add("zpwykD2_party", userData);
        out.add("WUSnU5W_party", new JsonObject());
        reply.add("data", out);

        // the cached part: {config, version} as the client stores it
        JsonObject cached = new JsonObject();
        cached.addProperty(HIDDEN, version);
        cached.add("LSVzC62_party", config);
        cached.addProperty("yvOjwEV_party", version);
        JsonObject hidden = new JsonObject();
        hidden.add(HIDDEN, cached);
        reply.add(HIDDEN, hidden);
    }

    private Map<String, JsonObject> records(WebSocket ws) {
        String uid = sessions.get(ws);
        if (uid == null) {
            uid = "";
        }
        Map<String, JsonObject> mine = records.get(uid);
        if (mine == null) {
            mine = new ConcurrentHashMap<>();
            records.put(uid, mine);
        }
        return mine;
    }

    private static JsonObject record(String orderId, String productId) {
        JsonObject r = new JsonObject();
        r.addProperty("id", productId);
        r.addProperty("rqpe8Z1_party", orderId);
        r.addProperty("name", productId);
        r.addProperty("count", 1);
        return r;
    }

    // the result code the client reads as {"": {"": code}}, and the request's data back
    private void result(JsonObject reply, JsonObject data, int code) {
        JsonObject inner = new JsonObject();
        inner.addProperty(HIDDEN, code);
        JsonObject hidden = new JsonObject();
        hidden.add(HIDDEN, inner);
        reply.add(HIDDEN, hidden);
        JsonObject out = data.deepCopy();
        out.addProperty("status", code);
        reply.add("data", out);
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
