package drateTro;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.melmeLin_2;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统一汇报类
 */
class syta79t_party_2 implements v8ExF6e_party_2 {
    private static String TAG = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
    private final List<sofIQ2z_party_2> pendingEvents  = new LinkedList<sofIQ2z_party_2>();
    private HandlerThread handlerThread;
    private Handler handler;
    private Context mContext = briteRen_2.getContext();
    private boolean enabled = true;

    syta79t_party_2() {
        init();
    }

    public void init() {
        handlerThread = new HandlerThread(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
        handlerThread.start();
        // 所有发送操作都在handlerThread所在的后台线程中执行
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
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

    void add(String event, HesQawo_party.briteRen_2 listener) {
        synchronized (pendingEvents) {
            pendingEvents.add(new sofIQ2z_party_2(event, listener));
        }
        melmeLin_2.v(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));

        sendMessage(1);	//触发发送
    }

    void sendMessage(int event) {
        // 移除队列中同类的待处理消息
        handler.removeMessages(event);
        // handler push new message at the end of event queue
        handler.sendEmptyMessage(event);
    }

    private void flush() {
        if (!enabled || !DeviceInfo.isNetworkConnected(mContext) || TextUtils.isEmpty(pelmeDor_2.getUid())) {
            melmeLin_2.v(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
            return;
        }
        List<sofIQ2z_party_2> listClone;
        synchronized (pendingEvents) {
            if (pendingEvents.size() == 0) {
                return;	//待发送的事件列表为空
            }
            listClone = new LinkedList<>(pendingEvents);
            pendingEvents.clear();
        }

        send(listClone);
    }

    /**
     * send synchronously. Block thread.
     */
    private void send(List<sofIQ2z_party_2> listClone) {
        List<sofIQ2z_party_2> unSendItem = new LinkedList<sofIQ2z_party_2>();
        for (sofIQ2z_party_2 item : listClone) {
            // msgId == 0表示还未指定消息ID
            if (item.vkblnXb_party() == 0L) {
                unSendItem.add(item);
            }
        }

        JSONObject jsonParams = buildPayload(listClone);
        if (jsonParams == null) {
            melmeLin_2.e(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
            synchronized (pendingEvents) {
                pendingEvents.addAll(0, listClone);
            }
            return;
        }
        String jsonparams = jsonParams.toString();
        melmeLin_2.v(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + jsonparams);
        String resp = vZBHAWt_party_2.postHttp(
                buildUrl(DraraVio.DraraVio_2.vellaBex(new byte[]{}, "")), jsonparams);
        if (resp == null) {
            melmeLin_2.v(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + jsonparams);
            synchronized (pendingEvents) {
                pendingEvents.addAll(0, listClone);
            }
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(resp);
            int ret = jsonObject.getInt(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
            melmeLin_2.v(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + resp);
            if (ret != 0) {
                Log.e(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + resp);
            }
            // reset the saved msgid and the msgids newly assigned in this batch
            if (ret == -1) {
                saveLastMsgId(0L);
                for (sofIQ2z_party_2 item : unSendItem) {
                    item.DraraVio(0L);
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

    private JSONObject buildPayload(List<sofIQ2z_party_2> listClone) {
        String uid = pelmeDor_2.getUid();
        //c_time is current time
        int c_time = vZBHAWt_party_2.getCurrentTime();
        JSONArray jsonArray = new JSONArray();

        JSONObject jsonObject = new JSONObject();
        try {
            long lastMsgId = getLastMsgId();		//获取上次上传的消息ID
            if (lastMsgId == 0L) {
                // get server's latest lastMsgId, by sending only the uid.
                JSONObject jsonParams = new JSONObject();
                jsonParams.put(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), uid);
                melmeLin_2.v(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
                String postResult = vZBHAWt_party_2.postHttp(
                        buildUrl(DraraVio.DraraVio_2.vellaBex(new byte[]{}, "")), jsonParams.toString());
                if (postResult == null) {
                    melmeLin_2.e(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
                    return null;
                }
                JSONObject jsonParam = new JSONObject(postResult);
                int ret = jsonParam.optInt(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
                if (ret != 0) {
                    melmeLin_2.e(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + ret);
                    return null;
                }
                lastMsgId = jsonParam.optLong(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
            }
            jsonObject.put(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), lastMsgId + 1L);	//将消息ID递增
            melmeLin_2.v(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, "")
                    + (lastMsgId + 1L) + DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + listClone.size());
            for (sofIQ2z_party_2 eventItem : listClone) {
                // 该消息还未分配消息ID
                if (eventItem.vkblnXb_party() == 0) {
                    eventItem.DraraVio(lastMsgId + 1);
                    lastMsgId = lastMsgId + 1;
                }
                JSONObject obj = new JSONObject();
                obj.put(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), eventItem.vkblnXb_party());
                obj.put(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), eventItem.XhKQ6rp_party());
                obj.put(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), eventItem.V59h2Sk_party());
                obj.put(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), eventItem.K3bMqet_party().toJSONObject());
                jsonArray.put(obj);
            }
            saveLastMsgId(lastMsgId);

            jsonObject.put(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), c_time);
            jsonObject.put(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), uid);
            jsonObject.put(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), jsonArray);

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return jsonObject;
    }

    private long getLastMsgId() {
        return vZBHAWt_party_2.getByKey(mContext, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), 0L);
    }

    private void saveLastMsgId(long msgId) {
        vZBHAWt_party_2.putAndCommitKey(mContext, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                msgId);
    }

    private String buildUrl(String uri) {
        return vZBHAWt_party_2.getByKey(mContext, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), "") + uri;
    }

    @Override
    public void DraraVio(String event, HesQawo_party.briteRen_2 listener, boolean block) {
        add(event, listener);
    }

    @Override
    public void xN14XCC_party() {
        sendMessage(1);
    }

    @Override
    public void veldeTra() {
        sendMessage(1);
    }

    @Override
    public void briteRen(boolean visibility) {
        enabled = visibility;
        if (enabled) {
            sendMessage(1);
        }
    }

    @Override
    public void hK3C26a_party() {
        sendMessage(1);
    }

    @Override
    public void onPause() {
        sendMessage(1);
    }

    @Override
    public void onResume() {
    }
}
