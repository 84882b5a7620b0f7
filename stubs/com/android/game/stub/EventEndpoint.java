// Stand-in for the analytics HTTP event endpoint (the server drateTro's uploaders post to), on loopback over okhttp3
// mockwebserver. Answers are computed from each request:
// - GET (time request): errno 0 and the endpoint's time in ms;
// - POST of a msg-id request (the uid only): opens a session for that uid and answers ret 0 with its last stored msg id;
// - POST of an event batch (an array of events): stored and answered ret 0 when a session is open, else answered
//   ret -1, which asks the client to resync and send the batch again;
// - POST of a batch with ids (server-time ids): stored, answered errno 0, the time and one result per event.
// The client reads and writes the protocol's fields through hidden keys; in this build every hidden key is "", so the
// fields below are all "" and a later field takes the place of an earlier one, as they do in the client.
package com.android.game.stub;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventEndpoint {
    // protocol fields (hidden in the client, "" in this build)
    private static final String RET = "";
    private static final String MSG_ID = "";
    private static final String ERRNO = "";
    private static final String DATA = "";
    private static final String TIME = "";
    private static final String RESULT = "";
    private static final String BATCH_ID = "";
    private static final String ERR = "";

    private final MockWebServer server = new MockWebServer();
    private final Map<String, Long> sessions = new HashMap<>();
    /** Every event stored, as the JSON text the client sent. */
    public final List<String> events = Collections.synchronizedList(new ArrayList<String>());
    /** Every request body, in order ("GET" for a time request). */
    public final List<String> received = Collections.synchronizedList(new ArrayList<String>());

    public void start() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    return new MockResponse().setBody(answer(request).toString());
                } catch (JSONException e) {
                    return new MockResponse().setResponseCode(400);
                }
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    public String url() {
        return server.url("/").toString();
    }

    /** Forgets the open sessions, as a restarted endpoint does. */
    public synchronized void restart() {
        sessions.clear();
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    private synchronized JSONObject answer(RecordedRequest request) throws JSONException {
        JSONObject answer = new JSONObject();
        if ("GET".equals(request.getMethod())) {
            received.add("GET");
            answer.put(ERRNO, 0);
            answer.put(DATA, new JSONObject().put(TIME, System.currentTimeMillis()));
            return answer;
        }
        String body = request.getBody().readUtf8();
        received.add(body);
        JSONObject json = new JSONObject(body);
        Object content = json.opt(RET);
        if (content instanceof String) {
            // msg-id request: open a session for this uid
            String uid = (String) content;
            Long last = sessions.get(uid);
            sessions.put(uid, last == null ? 0L : last);
            answer.put(RET, 0);
            answer.put(MSG_ID, sessions.get(uid));
        } else if (content instanceof JSONArray) {
            JSONArray batch = (JSONArray) content;
            if (sessions.isEmpty()) {
                answer.put(RET, -1);
            } else {
                for (int i = 0; i < batch.length(); i++) {
                    events.add(batch.get(i).toString());
                }
                answer.put(RET, 0);
            }
        } else {
            // batch with server-time ids; its event list travels as a JSON string
            JSONArray result = new JSONArray();
            Object list = json.opt(DATA);
            JSONArray batch = list instanceof String ? new JSONArray((String) list) : new JSONArray();
            for (int i = 0; i < batch.length(); i++) {
                JSONObject event = batch.getJSONObject(i);
                events.add(event.toString());
                result.put(new JSONObject().put(BATCH_ID, event.optLong(BATCH_ID)).put(ERR, 0));
            }
            JSONObject data = new JSONObject();
            data.put(TIME, System.currentTimeMillis());
            data.put(RESULT, result);
            answer.put(ERRNO, 0);
            answer.put(DATA, data);
        }
        return answer;
    }
}
