/*
 * Queues events and uploads them in batches over HTTP from a dedicated HandlerThread. add and the
 * EventUploader callbacks only touch the shared pendingEvents list and post message 1. The handler
 * thread then runs flush, which snapshots and clears the list, and send, which numbers events
 * through buildPayload, posts them and puts them back at the front on failure. Message IDs come
 * from a per-device counter saved through StatsUtils and fetched from the server when the saved
 * value is 0.
 */
package drateTro;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.DebugLog;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统一汇报类
 */
class EventReporter implements EventUploader {
    private static String TAG = DraraVio.XorUtil.xorString(new byte[]{}, "");
    /**
     * Used by callers of add and by the handler thread, so each access locks on the list. Failed
     * batches go back in at index 0, so older events stay ahead of newer ones.
     */
    private final List<EventItem> pendingEvents  = new LinkedList<EventItem>();
    private HandlerThread handlerThread;
    private Handler handler;
    /**
     * Read once at construction, so AppContext.init must run before an EventReporter is created;
     * otherwise the network check and every stored-setting read get null.
     */
    private Context mContext = AppContext.getContext();
    /**
     * When false, flush returns early and leaves queued events in place; setEnabled(true) requests
     * a new flush.
     */
    private boolean enabled = true;

    EventReporter() {
        init();
    }

    public void init() {
        handlerThread = new HandlerThread(DraraVio.XorUtil.xorString(new byte[]{}, ""));
        handlerThread.start();
        // 所有发送操作都在handlerThread所在的后台线程中执行
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Every caller in this class posts what == 1, so all work runs through flush on
                // this thread, one batch at a time.
                if (msg.what == 1) {
                    flush();
                }
            }
        };
    }

    void close() {
        if (handler!= null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (handlerThread != null ) {
            handlerThread.quit();
        }
    }

    void add(String event, HesQawo_party.EventPayload listener) {
        synchronized (pendingEvents) {
            pendingEvents.add(new EventItem(event, listener));
        }
        DebugLog.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));

        sendMessage(1);	//触发发送
    }

    /**
     * Removing queued messages of the same what before adding one merges bursts. Ten quick add
     * calls leave at most one flush waiting, and that flush sends all ten events.
     */
    void sendMessage(int event) {
        // 移除队列中同类的待处理消息
        handler.removeMessages(event);
        // handler push new message at the end of event queue
        handler.sendEmptyMessage(event);
    }

    private void flush() {
        // Without a network or a uid, events stay queued. Nothing here retries on a timer, so a
        // later sendMessage call from add, retrySend, onLogin and the like is needed.
        if (!enabled || !DeviceInfo.isNetworkConnected(mContext) || TextUtils.isEmpty(UserInfo.getUid())) {
            DebugLog.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
            return;
        }
        List<EventItem> listClone;
        synchronized (pendingEvents) {
            if (pendingEvents.size() == 0) {
                return;	//待发送的事件列表为空
            }
            // Copying and clearing under the lock lets add keep appending while send's network
            // call runs outside it.
            listClone = new LinkedList<>(pendingEvents);
            pendingEvents.clear();
        }

        send(listClone);
    }

    /**
     * send synchronously. Block thread.
     */
    private void send(List<EventItem> listClone) {
        // Taken before buildPayload assigns IDs, so this list holds exactly the items numbered for
        // the first time in this batch. Only these are reset and requeued on a -1 reply.
        List<EventItem> unSendItem = new LinkedList<EventItem>();
        for (EventItem item : listClone) {
            // msgId == 0表示还未指定消息ID
            if (item.getMsgId() == 0L) {
                unSendItem.add(item);
            }
        }

        JSONObject jsonParams = buildPayload(listClone);
        // Null means the seed request or the JSON building failed; the whole batch returns to the
        // head of the queue.
        if (jsonParams == null) {
            DebugLog.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
            synchronized (pendingEvents) {
                pendingEvents.addAll(0, listClone);
            }
            return;
        }
        String jsonparams = jsonParams.toString();
        DebugLog.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + jsonparams);
        String resp = StatsUtils.postHttp(
                buildUrl(DraraVio.XorUtil.xorString(new byte[]{}, "")), jsonparams);
        // A null response requeues the items with their new IDs kept. The saved counter has
        // already advanced, so a retry resends the same IDs.
        if (resp == null) {
            DebugLog.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + jsonparams);
            synchronized (pendingEvents) {
                pendingEvents.addAll(0, listClone);
            }
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(resp);
            int ret = jsonObject.getInt(DraraVio.XorUtil.xorString(new byte[]{}, ""));
            DebugLog.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + resp);
            // Only -1 starts recovery. Any other nonzero code, and a JSONException while parsing,
            // is just logged and the batch is not requeued.
            if (ret != 0) {
                Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + resp);
            }
            // reset the saved msgid and the msgids newly assigned in this batch
            if (ret == -1) {
                // Saving 0 makes the next buildPayload ask the server for its latest ID, and
                // clearing the items' IDs lets them be renumbered from it.
                saveLastMsgId(0L);
                for (EventItem item : unSendItem) {
                    item.setMsgId(0L);
                }
                //re-add unsend item
                synchronized (pendingEvents) {
                    pendingEvents.addAll(0, unSendItem);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the request body, or null if the seed call or JSON building fails. As a side effect
     * it numbers the unnumbered items and saves the counter.
     */
    private JSONObject buildPayload(List<EventItem> listClone) {
        String uid = UserInfo.getUid();
        //c_time is current time
        int c_time = StatsUtils.getCurrentTime();
        JSONArray jsonArray = new JSONArray();

        JSONObject jsonObject = new JSONObject();
        try {
            long lastMsgId = getLastMsgId();		//获取上次上传的消息ID
            // 0, the default from getLastMsgId, means no counter is stored, so the server is
            // asked. If its reply lacks the field, optLong gives 0 and numbering starts at 1.
            if (lastMsgId == 0L) {
                // get server's latest lastMsgId, by sending only the uid.
                JSONObject jsonParams = new JSONObject();
                jsonParams.put(DraraVio.XorUtil.xorString(new byte[]{}, ""), uid);
                DebugLog.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
                String postResult = StatsUtils.postHttp(
                        buildUrl(DraraVio.XorUtil.xorString(new byte[]{}, "")), jsonParams.toString());
                if (postResult == null) {
                    DebugLog.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
                    return null;
                }
                JSONObject jsonParam = new JSONObject(postResult);
                int ret = jsonParam.optInt(DraraVio.XorUtil.xorString(new byte[]{}, ""));
                if (ret != 0) {
                    DebugLog.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + ret);
                    return null;
                }
                lastMsgId = jsonParam.optLong(DraraVio.XorUtil.xorString(new byte[]{}, ""));
            }
            // The first ID this batch would hand out, written even when every item already has
            // one.
            jsonObject.put(DraraVio.XorUtil.xorString(new byte[]{}, ""), lastMsgId + 1L);	//将消息ID递增
            DebugLog.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "")
                    + (lastMsgId + 1L) + DraraVio.XorUtil.xorString(new byte[]{}, "") + listClone.size());
            for (EventItem eventItem : listClone) {
                // 该消息还未分配消息ID
                if (eventItem.getMsgId() == 0) {
                    eventItem.setMsgId(lastMsgId + 1);
                    lastMsgId = lastMsgId + 1;
                }
                JSONObject obj = new JSONObject();
                obj.put(DraraVio.XorUtil.xorString(new byte[]{}, ""), eventItem.getMsgId());
                obj.put(DraraVio.XorUtil.xorString(new byte[]{}, ""), eventItem.getTime());
                obj.put(DraraVio.XorUtil.xorString(new byte[]{}, ""), eventItem.getData());
                // A null payload throws NullPointerException, which the JSONException catch does
                // not stop.
                obj.put(DraraVio.XorUtil.xorString(new byte[]{}, ""), eventItem.getPayload().toJSONObject());
                jsonArray.put(obj);
            }
            // Saved before the upload, so a failed post does not roll the counter back; send
            // relies on the items keeping their IDs instead.
            saveLastMsgId(lastMsgId);

            jsonObject.put(DraraVio.XorUtil.xorString(new byte[]{}, ""), c_time);
            jsonObject.put(DraraVio.XorUtil.xorString(new byte[]{}, ""), uid);
            jsonObject.put(DraraVio.XorUtil.xorString(new byte[]{}, ""), jsonArray);

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return jsonObject;
    }

    private long getLastMsgId() {
        return StatsUtils.getByKey(mContext, DraraVio.XorUtil.xorString(new byte[]{}, ""), 0L);
    }

    private void saveLastMsgId(long msgId) {
        StatsUtils.putAndCommitKey(mContext, DraraVio.XorUtil.xorString(new byte[]{}, ""),
                msgId);
    }

    private String buildUrl(String uri) {
        return StatsUtils.getByKey(mContext, DraraVio.XorUtil.xorString(new byte[]{}, ""), "") + uri;
    }

    @Override
    public void onEvent(String event, HesQawo_party.EventPayload listener, boolean block) {
        // The block flag is ignored; events are always queued and sent asynchronously.
        add(event, listener);
    }

    @Override
    public void retrySend() {
        sendMessage(1);
    }

    @Override
    public void onLogin() {
        sendMessage(1);
    }

    @Override
    public void setEnabled(boolean visibility) {
        enabled = visibility;
        if (enabled) {
            sendMessage(1);
        }
    }

    @Override
    public void restartTimer() {
        sendMessage(1);
    }

    @Override
    public void onPause() {
        // Like retrySend, onLogin and restartTimer, this only requests a flush; onResume does
        // nothing.
        sendMessage(1);
    }

    @Override
    public void onResume() {
    }
}
