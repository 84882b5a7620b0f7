/*
 * Queues analytics events and posts them to the server in batched JSON requests, from a dedicated
 * HandlerThread. onEvent appends to pendingRequests and, on every tenth event or when asked, posts
 * one coalesced send message. A one-minute repeating timer, pause, login, retry and re-enabling
 * post the same message. processQueue runs only with a network connection and a positive uid plus
 * token; it first obtains the server time through initSession, then drains the queue under
 * syncLock, and sendBatch posts it. Failed batches return to the head of the queue with ids reset;
 * the server time seeds the per-event message ids.
 */
package drateTro;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.DebugLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple implementation of {@link EventUploader}.
 */
public class BatchEventUploader implements EventUploader {
    private static String TAG = "";

    static {
        TAG = DraraVio.XorUtil.xorString(new byte[]{},"");
    }

    /**
     * The requests that have beem put in this queue
     */
    private final List<EventItem> pendingRequests = new LinkedList<>();

    private boolean enabled = true;  // If false, will not send request.

    /**
     * Groups the requests with the same key.
     */
    private final Map<String, List<EventItem>> requestsByKey = new HashMap<>();

    /**
     * All sends run on this thread's handler, so processQueue runs one message at a time, off the
     * main thread.
     */
    private HandlerThread handlerThread;
    private Handler handler;

    /**
     * Counts onEvent calls since the last triggered send, not the queue size, because the queue
     * may also hold re-queued events.
     */
    private int pendingCount = 0;
    private final Context mContext;

    long lastRequestTime = 0L;
    int retryCount = 0;

    @Override
    public void onEvent(String type, HesQawo_party.EventPayload requestGda, boolean isSend) {
        pendingCount ++;
        synchronized (pendingRequests) {
            pendingRequests.add(new EventItem(type, requestGda));
        }
        DebugLog.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},"") + type);

        // For example, the tenth event since the last trigger, or any event with isSend true,
        // resets the counter and requests a send. Fewer events wait for the one-minute timer.
        if (pendingCount >= 10 || isSend) {
            pendingCount = 0;
            requestSend();
        }
    }

    public void sendMessage(int what) {
        // Removing any pending message of the same kind first collapses a burst of requests into
        // one processQueue run.
        handler.removeMessages(what);
        handler.sendEmptyMessage(what);
    }

    public void requestSend() {
        sendMessage(MSG_REQ_CONTROL_SEND);
    }

    private static final int MSG_REQ_CONTROL_SEND = 1;

    private boolean enabledFlag = false;

    /**
     * Re-posts itself through scheduleTimeout, so once started it fires every 60 seconds.
     */
    private final Runnable scheduledRunnable = new Runnable() {
        @Override
        public void run() {
            requestSend();
            scheduleTimeout();
        }
    };

    /**
     * Removing an earlier post first means repeated calls, such as restartTimer after the
     * constructor, keep a single pending timer.
     */
    private void scheduleTimeout() {
        try {
            // Handler failures are swallowed; if posting fails, no timer runs.
            AppContext.getHandler().removeCallbacks(scheduledRunnable);
        } catch (Exception e) {
        }
        try {
            // send pending requests again after 1 minute
            AppContext.getHandler().postDelayed(scheduledRunnable, 60000L);
        } catch (Exception e) {
        }
    }

    private void cancelTimeout() {
        try {
            AppContext.getHandler().removeCallbacks(scheduledRunnable);
        } catch (Exception e) {
        }
    }

    /**
     * Sets up the thread and the timer, then starts the session right away only if a uid and token
     * already exist; otherwise processQueue starts it later.
     */
    BatchEventUploader() {
        mContext = AppContext.getContext();
        enabledFlag = norteVio.AppInfo.isDebuggable(mContext);
        initHandler();
        scheduleTimeout();
        long uid = UserInfo.getUidLong();
        String uidToken = UserInfo.getUidToken();
        if(uid >= 0 && !TextUtils.isEmpty(uidToken)) {
            initSession();
        }
    }



    private void initHandler() {
        handlerThread = new HandlerThread(DraraVio.XorUtil.xorString(new byte[]{},""));
        handlerThread.start();

        handler = new Handler(handlerThread.getLooper()){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only MSG_REQ_CONTROL_SEND is handled; other message codes are ignored.
                switch(msg.what){
                    case MSG_REQ_CONTROL_SEND:
                        processQueue();
                        break;
                }
            }
        };
    }

    /**
     * Processes the pending requests, sending all of them in one batch.
     */
    private void processQueue() {
        // Without a network connection or a logged-in user, the queue is left intact for a later
        // trigger.
        if(! DeviceInfo.isNetworkConnected(mContext)
                || TextUtils.isEmpty(UserInfo.getUidToken())
                || UserInfo.getUidLong() <= 0) {
            DebugLog.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},""));
            return;
        }

        // The first run only fetches the server time, and initSession posts another send on
        // success. Message ids are built on serverTime, which would otherwise still be 0.
        if (!initialized) {
            initSession();
            return;
        }

        // syncLock serializes whole batches. pendingRequests has its own short lock, so onEvent
        // can keep adding while a batch is on the network.
        synchronized (syncLock) {

            if (!enabled) {
                Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},""));
                return;
            }

            List<EventItem> requestList;
            synchronized (pendingRequests) {
                if (pendingRequests.size() == 0) {
                    return;
                }

                // The queue is copied and cleared in one locked step, so events that arrive during
                // the send wait for the next batch.
                requestList = new LinkedList<>();

                for (EventItem request : pendingRequests) {
                    requestList.add(request);
                }
                pendingRequests.clear();
            }

            if (!requestList.isEmpty()) {
                List<EventItem> sendedRequests = new LinkedList<>(requestList);
                // On failure every event returns to the head of the queue in its original order,
                // ahead of newer events. Id and retry count are zeroed so the next batch assigns
                // fresh ids.
                if (!sendBatch(requestList)) {//聚合后一起发送 发送失败 重置重试次数和时间
                    for (EventItem r : sendedRequests) {
                        r.setMsgId(0);
                        r.setRetryCount(0);
                    }
                    synchronized (pendingRequests) {
                        pendingRequests.addAll(0, sendedRequests);
                    }
                    requestList.clear();
                }
            }
        }
    }

    //聚合发送的同步锁
    private final Object syncLock = new Object();

    /**
     * Builds one request: each event becomes a JSON object with its message id, time, data and
     * payload. The stringified array goes into an envelope with the uid, token, last message id,
     * current time, app version name and code, and a request id. Returns true only if the post got
     * a response whose error field is zero and parsing did not fail.
     */
    private boolean sendBatch(List<EventItem> requestList) {//批量发送
        boolean sendSuccess = true;
        final long uid = UserInfo.getUidLong();
        final String uidToken = UserInfo.getUidToken();
        final String version = norteVio.AppInfo.getVerName(AppContext.getContext());
        final int versionC = norteVio.AppInfo.getVerCode(AppContext.getContext());
        final int now = StatsUtils.getCurrentTime();

        final JSONArray reqArray = new JSONArray();

        // For example, with serverTime 1000 and three unsent events, they get ids 1001, 1002 and
        // 1003, and serverTime advances to 1003.
        long nextId = getServerTime();
        long batchId = nextId;
        final JSONObject reqObject = new JSONObject();
        try {
            for (EventItem req : requestList) {
                // The count rises on every attempt; handleResponse treats a count of 1 as a
                // first-time failure.
                req.setRetryCount(req.getRetryCount() + 1);

                if (req.getMsgId() == 0) {
                    // not sent yet, assign the next id
                    nextId += 1L;
                    updateServerTime(nextId);
                    req.setMsgId(nextId);
                }
                // batchId ends as the id of the last event in the list, whether that id is new or
                // kept from an earlier send.
                batchId = req.getMsgId();
                final JSONObject requestObject = new JSONObject();
                requestObject.put(DraraVio.XorUtil.xorString(new byte[]{},""), req.getMsgId());
                requestObject.put(DraraVio.XorUtil.xorString(new byte[]{},""), req.getTime());
                requestObject.put(DraraVio.XorUtil.xorString(new byte[]{},""), req.getData());
                requestObject.put(DraraVio.XorUtil.xorString(new byte[]{},""), req.getPayload().toJSONObject());

                reqArray.put(requestObject);
            }

            reqObject.put(DraraVio.XorUtil.xorString(new byte[]{},""), uid);
            reqObject.put(DraraVio.XorUtil.xorString(new byte[]{},""), uidToken);
            reqObject.put(DraraVio.XorUtil.xorString(new byte[]{},""), batchId);
            reqObject.put(DraraVio.XorUtil.xorString(new byte[]{},""), now);
            reqObject.put(DraraVio.XorUtil.xorString(new byte[]{},""), version);
            reqObject.put(DraraVio.XorUtil.xorString(new byte[]{},""), versionC);
            reqObject.put(DraraVio.XorUtil.xorString(new byte[]{},""), reqArray.toString());

            // The request id rises by one per batch but jumps to the wall clock when the clock is
            // ahead, so it keeps increasing across batches in this instance. For example, id 5000
            // with clock 4000 gives 5001.
            id = id + 1;
            long batchId2 = System.currentTimeMillis();
            if (batchId2 > id) {
                id = batchId2;
            }

            reqObject.put(DraraVio.XorUtil.xorString(new byte[]{},""), id);

            Log.d(TAG, DraraVio.XorUtil.xorString(new byte[]{},"") + batchId + DraraVio.XorUtil.xorString(new byte[]{},"") + id);
            String dataStr = reqObject.toString();

            if (DebugLog.getDebug()) {
                DebugLog.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},"") + dataStr);
            }

            String url = buildPrimaryUrl("");

            String res = MilaRex.Api.post(url, dataStr);

            if (DebugLog.getDebug()) {
                DebugLog.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},"") + res);
            }

            // A null response fails the batch. The url is reported through the Tracker, and the
            // Tracker's own exceptions are caught so the method still returns false.
            if (res == null) {
                sendSuccess = false;
                //请求失败，上报出错的地址
                try {
                    MilaRex.Tracker.report(AppContext.getContext(), DraraVio.XorUtil.xorString(new byte[]{},"") + url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // success, handle errors
                try {
                    JSONObject response = new JSONObject(res);
                    // A nonzero top-level error fails the whole batch. Otherwise per-event results
                    // are handled and the batch counts as sent, even if some events are re-queued.
                    if (response.getLong(DraraVio.XorUtil.xorString(new byte[]{},"")) != 0) {
                        sendSuccess = false;
                    } else {
                        handleResponse(response.getJSONObject(DraraVio.XorUtil.xorString(new byte[]{},"")), requestList);
                    }
                } catch (Exception e) {
                    sendSuccess = false;
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            sendSuccess = false;
            e.printStackTrace();
        }
        return sendSuccess;
    }

    /**
     * Reads a server time, a trace string and a per-event result array. Events reported with error
     * -1 that are on their first attempt are re-queued with their id cleared; events already
     * retried are dropped. An exception partway through skips both the server-time update and the
     * re-queue, yet the batch still counts as sent.
     */
    private void handleResponse(JSONObject rsp, List<EventItem> sentRequests) {
        try {
            final long serverTime = rsp.getLong(DraraVio.XorUtil.xorString(new byte[]{},""));
            final String trace = rsp.getString(DraraVio.XorUtil.xorString(new byte[]{},""));
            final JSONArray result = rsp.getJSONArray(DraraVio.XorUtil.xorString(new byte[]{},""));

            List<EventItem> resendRequests = new LinkedList<>();

            // With an empty result array or event list, matching is skipped but the server time is
            // still applied.
            if (result != null && result.length() > 0 && sentRequests != null && sentRequests.size() > 0) {
                for (int i = 0; i < result.length(); i ++ ) {
                    final JSONObject eachRsp = result.getJSONObject(i);
                    long batchId = eachRsp.getLong(DraraVio.XorUtil.xorString(new byte[]{},""));
                    final int errInt = eachRsp.getInt(DraraVio.XorUtil.xorString(new byte[]{},""));
                    if (errInt == -1) {
                        Log.d(TAG, DraraVio.XorUtil.xorString(new byte[]{},"") + batchId);
                        for (EventItem s : sentRequests) {
                            if (s.getMsgId() == batchId) {
                                Log.d(TAG, DraraVio.XorUtil.xorString(new byte[]{},"") + batchId + DraraVio.XorUtil.xorString(new byte[]{},"") + s.getRetryCount());

                                if (s.getRetryCount() == 1) { // we'll resend first error
                                    s.setMsgId(0); // reset batchid, when send again, getServerTime will assigned a new value
                                    // The count stays at 1, so the next sendBatch raises it to 2,
                                    // and a second -1 for this event drops it.
                                    s.setRetryCount(1);
                                    resendRequests.add(s);
                                }
                            }
                        }
                    }
                }
            }
            // updateServerTime only moves forward, so a server time older than ids already
            // assigned is ignored.
            updateServerTime(serverTime);

            if (!resendRequests.isEmpty()) {
                synchronized (pendingRequests) {
                    // Re-queued events go ahead of newer ones.
                    pendingRequests.addAll(0, resendRequests);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void removeExpired(List<EventItem> requestList, int now) {
        Iterator<EventItem> it = requestList.iterator();
        while(it.hasNext()) {
            final EventItem r = it.next();
            if (r.getMsgId() == 0) {//还没发过的事件
                continue;
            }

            if (now >= r.getMsgId()) {
                Log.d(TAG, DraraVio.XorUtil.xorString(new byte[]{},"") + r.getMsgId());
                it.remove();
            }
        }
    }

    private void removeExpiredFromMap(Map<Long, List<EventItem>> requestMap, int now) {
        if(requestMap == null) {
            return;
        }

        Iterator<Map.Entry<Long, List<EventItem>>> it = requestMap.entrySet().iterator();
        while(it.hasNext()){
            Map.Entry<Long, List<EventItem>> mapEntry = it.next();
            final List<EventItem> requestList = mapEntry.getValue();

            removeExpired(requestList, now);

            if(requestList.isEmpty()){
                it.remove();
            }
        }
    }

    /**
     * 重试同步请求
     */
    @Override
    public void retrySend() {
        // Triggers an immediate send attempt, as onLogin does. This also lets processQueue start
        // the session once a uid and token exist.
        retryCount = 0;
        requestSend();
    }

    /**
     * 重试同步请求
     */
    @Override
    public void onLogin() {
        requestSend();
    }

    /**
     * Builds an endpoint from a base url stored under a fixed key: scheme, host, and path with any
     * trailing slash removed, then pathPrefix, then the query. Any exception is swallowed and
     * returns an empty string.
     */
    private String buildUrl(String pathPrefix, String query) {
        String url = "";
        String originUrl = "";

        try {
            final Context context = AppContext.getContext();
            originUrl = StatsUtils.getByKey(context, DraraVio.XorUtil.xorString(new byte[]{},""), "");
            if (DebugLog.getDebug()) {
                Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},"") + originUrl);
            }
            Uri uri = Uri.parse(originUrl);
            String scheme = uri.getScheme();
            String host = uri.getHost();
            String path = uri.getPath();
            String queryUrl = uri.getQuery();
            if (!TextUtils.isEmpty(query)) {
                // The given query replaces a stored query that is empty or equal to a fixed
                // string; otherwise it is appended after a separator.
                if (TextUtils.isEmpty(queryUrl) || TextUtils.equals(queryUrl, DraraVio.XorUtil.xorString(new byte[]{}, ""))) {
                    queryUrl = query;
                } else {
                    queryUrl += DraraVio.XorUtil.xorString(new byte[]{},"") + query;
                }
            }

            if (DebugLog.getDebug()) {
                Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},"") + scheme + DraraVio.XorUtil.xorString(new byte[]{},"") + host + DraraVio.XorUtil.xorString(new byte[]{},"") + path + DraraVio.XorUtil.xorString(new byte[]{},"") + queryUrl);
            }

            // For example, path "/api/" becomes "/api" before pathPrefix is appended.
            if(!TextUtils.isEmpty(path) && path.length() > 0
                    && path.charAt(path.length()-1) == '/'){
                path = path.substring(0,path.length()-1);
            }

            url = scheme + DraraVio.XorUtil.xorString(new byte[]{},"") + host + path + pathPrefix + (
                    TextUtils.isEmpty(queryUrl) ? "" : (DraraVio.XorUtil.xorString(new byte[]{},"") + queryUrl));
            if (DebugLog.getDebug()) {
                Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},"") + pathPrefix + DraraVio.XorUtil.xorString(new byte[]{},"") + url);
            }
        } catch (Exception e) {
        }

        return url;
    }

    /**
     * Same base url with a different fixed suffix; initSession uses this one, and sendBatch uses
     * the primary one.
     */
    private String buildSecondaryUrl(String query) {
        return buildUrl(DraraVio.XorUtil.xorString(new byte[]{},""), query);

    }

    private String buildPrimaryUrl(String query) {
        return buildUrl(DraraVio.XorUtil.xorString(new byte[]{},""), query);
    }

    private boolean initialized = false;

    /**
     * Fetches the server time, with the uid, token and current millis in the query. On error code
     * zero it stores that time, marks the session initialized and posts a send. Any failure
     * reports the error code or url through the Tracker and leaves initialized false, so the next
     * processQueue tries again.
     */
    private void initSession() {
        if (initialized) {
            return;
        }

        try {
            final String query = DraraVio.XorUtil.xorString(new byte[]{},"") + UserInfo.getUidLong()
                    + DraraVio.XorUtil.xorString(new byte[]{},"") + UserInfo.getUidToken()
                    + DraraVio.XorUtil.xorString(new byte[]{},"") + System.currentTimeMillis();

            String http_address = buildSecondaryUrl(query);
            String res = MilaRex.Api.fetch(http_address);
            if (res != null) {
                JSONObject response = new JSONObject(res);
                long errno = response.getLong(DraraVio.XorUtil.xorString(new byte[]{},""));
                if (errno == 0) {
                    long serverTime = response.getJSONObject(DraraVio.XorUtil.xorString(new byte[]{},"")).getLong(DraraVio.XorUtil.xorString(new byte[]{},""));
                    updateServerTime(serverTime);
                    initialized = true;
                    // This send flushes events that were queued before the session existed.
                    requestSend();

                    Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{},"") + serverTime);
                } else {
                    try {
                        MilaRex.Tracker.report(AppContext.getContext(), DraraVio.XorUtil.xorString(new byte[]{},"") + errno);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                try {
                    MilaRex.Tracker.report(AppContext.getContext(), DraraVio.XorUtil.xorString(new byte[]{},"") + http_address);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //用来校准服务器时间
    private long serverTime = 0;

    /**
     * Keeps serverTime as a running maximum. sendBatch seeds ids from it and raises it with each
     * id assigned, so ids do not repeat within this instance.
     */
    private void updateServerTime(long sTime) {
        if (serverTime < sTime) {
            serverTime = sTime;
        } else {
            Log.d(TAG, DraraVio.XorUtil.xorString(new byte[]{},""));
        }
    }

    /**
     * Last request id placed in a batch envelope, seeded with the wall clock.
     */
    private long id = System.currentTimeMillis();

    private long getServerTime() {
        return serverTime;
    }

    @Override
    public void setEnabled(boolean b) {
        enabled = b;
        if (enabled) {
            requestSend();
        }

    }

    /**
     * 重新启动定时器
     */
    @Override
    public void restartTimer() {
        scheduleTimeout();
    }

    @Override
    public void onPause() {
        //暂停时，把缓存里的数据上报
        requestSend();
    }

    @Override
    public void onResume() {

    }

}
