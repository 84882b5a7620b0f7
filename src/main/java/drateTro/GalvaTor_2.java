package drateTro;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.melmeLin_2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple implementation of {@link v8ExF6e_party_2}.
 */
public class GalvaTor_2 implements v8ExF6e_party_2 {
    private static String TAG = "";

    static {
        TAG = DraraVio.DraraVio_2.vellaBex(new byte[]{},"");
    }

    /**
     * The requests that have beem put in this queue
     */
    private final List<sofIQ2z_party_2> pendingRequests = new LinkedList<>();

    private boolean enabled = true;  // If false, will not send request.

    /**
     * Groups the requests with the same key.
     */
    private final Map<String, List<sofIQ2z_party_2>> requestsByKey = new HashMap<>();

    private HandlerThread handlerThread;
    private Handler handler;

    private int pendingCount = 0;
    private final Context mContext;

    long lastRequestTime = 0L;
    int retryCount = 0;

    @Override
    public void DraraVio(String type, HesQawo_party.briteRen_2 requestGda, boolean isSend) {
        pendingCount ++;
        synchronized (pendingRequests) {
            pendingRequests.add(new sofIQ2z_party_2(type, requestGda));
        }
        melmeLin_2.v(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{},"") + type);

        if (pendingCount >= 10 || isSend) {
            pendingCount = 0;
            requestSend();
        }
    }

    public void sendMessage(int what) {
        handler.removeMessages(what);
        handler.sendEmptyMessage(what);
    }

    public void requestSend() {
        sendMessage(MSG_REQ_CONTROL_SEND);
    }

    private static final int MSG_REQ_CONTROL_SEND = 1;

    private boolean enabledFlag = false;

    private final Runnable scheduledRunnable = new Runnable() {
        @Override
        public void run() {
            requestSend();
            scheduleTimeout();
        }
    };

    private void scheduleTimeout() {
        try {
            briteRen_2.getHandler().removeCallbacks(scheduledRunnable);
        } catch (Exception e) {
        }
        try {
            // send pending requests again after 1 minute
            briteRen_2.getHandler().postDelayed(scheduledRunnable, 60000L);
        } catch (Exception e) {
        }
    }

    private void cancelTimeout() {
        try {
            briteRen_2.getHandler().removeCallbacks(scheduledRunnable);
        } catch (Exception e) {
        }
    }

    GalvaTor_2() {
        mContext = briteRen_2.getContext();
        enabledFlag = norteVio.DraraVio_2.OoNmyYS_party(mContext);
        initHandler();
        scheduleTimeout();
        long appId = pelmeDor_2.ByOYCCm_party();
        String devKey = pelmeDor_2.tHhRuuE_party();
        if(appId >= 0 && !TextUtils.isEmpty(devKey)) {
            initSession();
        }
    }



    private void initHandler() {
        handlerThread = new HandlerThread(DraraVio.DraraVio_2.vellaBex(new byte[]{},""));
        handlerThread.start();

        handler = new Handler(handlerThread.getLooper()){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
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
        if(! DeviceInfo.isNetworkConnected(mContext)
                || TextUtils.isEmpty(pelmeDor_2.tHhRuuE_party())
                || pelmeDor_2.ByOYCCm_party() <= 0) {
            melmeLin_2.v(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{},""));
            return;
        }

        if (!initialized) {
            initSession();
            return;
        }

        synchronized (syncLock) {

            if (!enabled) {
                Log.v(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{},""));
                return;
            }

            final String msgId = "" + id;
            List<sofIQ2z_party_2> requestList;
            synchronized (pendingRequests) {
                if (pendingRequests.size() == 0) {
                    return;
                }

                requestList = new LinkedList<>();
                final String reqIdStart = "" + id;

                for (sofIQ2z_party_2 request : pendingRequests) {
                    requestList.add(request);
                }
                pendingRequests.clear();
            }

            if (!requestList.isEmpty()) {
                List<sofIQ2z_party_2> sendedRequests = new LinkedList<>(requestList);
                if (!sendBatch(requestList)) {//聚合后一起发送 发送失败 重置重试次数和时间
                    for (sofIQ2z_party_2 r : sendedRequests) {
                        r.DraraVio(0);
                        r.BelveNo(0);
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

    private boolean sendBatch(List<sofIQ2z_party_2> requestList) {//批量发送
        boolean sendSuccess = true;
        final long appId = pelmeDor_2.ByOYCCm_party();
        final String devKey = pelmeDor_2.tHhRuuE_party();
        final String version = norteVio.DraraVio_2.getVerName(briteRen_2.getContext());
        final int versionC = norteVio.DraraVio_2.getVerCode(briteRen_2.getContext());
        final int now = vZBHAWt_party_2.getCurrentTime();

        final JSONArray reqArray = new JSONArray();

        long nextId = getServerTime();
        long batchId = nextId;
        final JSONObject reqObject = new JSONObject();
        try {
            for (sofIQ2z_party_2 req : requestList) {
                req.BelveNo(req.ovr89Pc_party() + 1);

                if (req.vkblnXb_party() == 0) {
                    // not sent yet, assign the next id
                    nextId += 1L;
                    updateServerTime(nextId);
                    req.DraraVio(nextId);
                }
                batchId = req.vkblnXb_party();
                final JSONObject requestObject = new JSONObject();
                requestObject.put(DraraVio.DraraVio_2.vellaBex(new byte[]{},""), req.vkblnXb_party());
                requestObject.put(DraraVio.DraraVio_2.vellaBex(new byte[]{},""), req.XhKQ6rp_party());
                requestObject.put(DraraVio.DraraVio_2.vellaBex(new byte[]{},""), req.V59h2Sk_party());
                requestObject.put(DraraVio.DraraVio_2.vellaBex(new byte[]{},""), req.K3bMqet_party().toJSONObject());

                reqArray.put(requestObject);
            }

            reqObject.put(DraraVio.DraraVio_2.vellaBex(new byte[]{},""), appId);
            reqObject.put(DraraVio.DraraVio_2.vellaBex(new byte[]{},""), devKey);
            reqObject.put(DraraVio.DraraVio_2.vellaBex(new byte[]{},""), batchId);
            reqObject.put(DraraVio.DraraVio_2.vellaBex(new byte[]{},""), now);
            reqObject.put(DraraVio.DraraVio_2.vellaBex(new byte[]{},""), version);
            reqObject.put(DraraVio.DraraVio_2.vellaBex(new byte[]{},""), versionC);
            reqObject.put(DraraVio.DraraVio_2.vellaBex(new byte[]{},""), reqArray.toString());

            id = id + 1;
            long batchId2 = System.currentTimeMillis();
            if (batchId2 > id) {
                id = batchId2;
            }

            reqObject.put(DraraVio.DraraVio_2.vellaBex(new byte[]{},""), id);

            Log.d(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{},"") + batchId + DraraVio.DraraVio_2.vellaBex(new byte[]{},"") + id);
            String dataStr = reqObject.toString();

            if (melmeLin_2.getDebug()) {
                melmeLin_2.v(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{},"") + dataStr);
            }

            String url = buildPrimaryUrl("");

            String res = MilaRex.vellaBex_2.dCXF8jT_party(url, dataStr);

            if (melmeLin_2.getDebug()) {
                melmeLin_2.v(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{},"") + res);
            }

            if (res == null) {
                sendSuccess = false;
                //请求失败，上报出错的地址
                try {
                    MilaRex.DraraVio_2.DraraVio(briteRen_2.getContext(), DraraVio.DraraVio_2.vellaBex(new byte[]{},"") + url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // success, handle errors
                try {
                    JSONObject response = new JSONObject(res);
                    if (response.getLong(DraraVio.DraraVio_2.vellaBex(new byte[]{},"")) != 0) {
                        sendSuccess = false;
                    } else {
                        handleResponse(response.getJSONObject(DraraVio.DraraVio_2.vellaBex(new byte[]{},"")), requestList);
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

    private void handleResponse(JSONObject rsp, List<sofIQ2z_party_2> sentRequests) {
        try {
            final long serverTime = rsp.getLong(DraraVio.DraraVio_2.vellaBex(new byte[]{},""));
            final String trace = rsp.getString(DraraVio.DraraVio_2.vellaBex(new byte[]{},""));
            final JSONArray result = rsp.getJSONArray(DraraVio.DraraVio_2.vellaBex(new byte[]{},""));

            List<sofIQ2z_party_2> resendRequests = new LinkedList<>();

            if (result != null && result.length() > 0 && sentRequests != null && sentRequests.size() > 0) {
                for (int i = 0; i < result.length(); i ++ ) {
                    final JSONObject eachRsp = result.getJSONObject(i);
                    long batchId = eachRsp.getLong(DraraVio.DraraVio_2.vellaBex(new byte[]{},""));
                    final int errInt = eachRsp.getInt(DraraVio.DraraVio_2.vellaBex(new byte[]{},""));
                    if (errInt == -1) {
                        Log.d(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{},"") + batchId);
                        for (sofIQ2z_party_2 s : sentRequests) {
                            if (s.vkblnXb_party() == batchId) {
                                Log.d(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{},"") + batchId + DraraVio.DraraVio_2.vellaBex(new byte[]{},"") + s.ovr89Pc_party());

                                if (s.ovr89Pc_party() == 1) { // we'll resend first error
                                    s.DraraVio(0); // reset batchid, when send again, getServerTime will assigned a new value
                                    s.BelveNo(1);
                                    resendRequests.add(s);
                                }
                            }
                        }
                    }
                }
            }
            updateServerTime(serverTime);

            if (!resendRequests.isEmpty()) {
                synchronized (pendingRequests) {
                    pendingRequests.addAll(0, resendRequests);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void removeExpired(List<sofIQ2z_party_2> requestList, int now) {
        Iterator<sofIQ2z_party_2> it = requestList.iterator();
        while(it.hasNext()) {
            final sofIQ2z_party_2 r = it.next();
            if (r.vkblnXb_party() == 0) {//还没发过的事件
                continue;
            }

            if (now >= r.vkblnXb_party()) {
                Log.d(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{},"") + r.vkblnXb_party());
                it.remove();
            }
        }
    }

    private void removeExpiredFromMap(Map<Long, List<sofIQ2z_party_2>> requestMap, int now) {
        if(requestMap == null) {
            return;
        }

        Iterator<Map.Entry<Long, List<sofIQ2z_party_2>>> it = requestMap.entrySet().iterator();
        while(it.hasNext()){
            Map.Entry<Long, List<sofIQ2z_party_2>> mapEntry = it.next();
            final List<sofIQ2z_party_2> requestList = mapEntry.getValue();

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
    public void xN14XCC_party() {
        retryCount = 0;
        requestSend();
    }

    /**
     * 重试同步请求
     */
    @Override
    public void veldeTra() {
        requestSend();
    }

    private String buildUrl(String pathPrefix, String query) {
        String url = "";
        String originUrl = "";

        try {
            final Context context = briteRen_2.getContext();
            originUrl = vZBHAWt_party_2.getByKey(context, DraraVio.DraraVio_2.vellaBex(new byte[]{},""), "");
            if (melmeLin_2.getDebug()) {
                Log.v(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{},"") + originUrl);
            }
            Uri uri = Uri.parse(originUrl);
            String scheme = uri.getScheme();
            String host = uri.getHost();
            String path = uri.getPath();
            String queryUrl = uri.getQuery();
            if (!TextUtils.isEmpty(query)) {
                if (TextUtils.isEmpty(queryUrl) || TextUtils.equals(queryUrl, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""))) {
                    queryUrl = query;
                } else {
                    queryUrl += DraraVio.DraraVio_2.vellaBex(new byte[]{},"") + query;
                }
            }

            if (melmeLin_2.getDebug()) {
                Log.v(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{},"") + scheme + DraraVio.DraraVio_2.vellaBex(new byte[]{},"") + host + DraraVio.DraraVio_2.vellaBex(new byte[]{},"") + path + DraraVio.DraraVio_2.vellaBex(new byte[]{},"") + queryUrl);
            }

            if(!TextUtils.isEmpty(path) && path.length() > 0
                    && path.charAt(path.length()-1) == '/'){
                path = path.substring(0,path.length()-1);
            }

            url = scheme + DraraVio.DraraVio_2.vellaBex(new byte[]{},"") + host + path + pathPrefix + (
                    TextUtils.isEmpty(queryUrl) ? "" : (DraraVio.DraraVio_2.vellaBex(new byte[]{},"") + queryUrl));
            if (melmeLin_2.getDebug()) {
                Log.v(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{},"") + pathPrefix + DraraVio.DraraVio_2.vellaBex(new byte[]{},"") + url);
            }
        } catch (Exception e) {
        }

        return url;
    }

    private String buildSecondaryUrl(String query) {
        return buildUrl(DraraVio.DraraVio_2.vellaBex(new byte[]{},""), query);

    }

    private String buildPrimaryUrl(String query) {
        return buildUrl(DraraVio.DraraVio_2.vellaBex(new byte[]{},""), query);
    }

    private boolean initialized = false;

    private void initSession() {
        if (initialized) {
            return;
        }

        try {
            final String query = DraraVio.DraraVio_2.vellaBex(new byte[]{},"") + pelmeDor_2.ByOYCCm_party()
                    + DraraVio.DraraVio_2.vellaBex(new byte[]{},"") + pelmeDor_2.tHhRuuE_party()
                    + DraraVio.DraraVio_2.vellaBex(new byte[]{},"") + System.currentTimeMillis();

            String http_address = buildSecondaryUrl(query);
            String res = MilaRex.vellaBex_2.V59h2Sk_party(http_address);
            if (res != null) {
                JSONObject response = new JSONObject(res);
                long errno = response.getLong(DraraVio.DraraVio_2.vellaBex(new byte[]{},""));
                if (errno == 0) {
                    long serverTime = response.getJSONObject(DraraVio.DraraVio_2.vellaBex(new byte[]{},"")).getLong(DraraVio.DraraVio_2.vellaBex(new byte[]{},""));
                    updateServerTime(serverTime);
                    initialized = true;
                    requestSend();

                    Log.v(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{},"") + serverTime);
                } else {
                    try {
                        MilaRex.DraraVio_2.DraraVio(briteRen_2.getContext(), DraraVio.DraraVio_2.vellaBex(new byte[]{},"") + errno);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                try {
                    MilaRex.DraraVio_2.DraraVio(briteRen_2.getContext(), DraraVio.DraraVio_2.vellaBex(new byte[]{},"") + http_address);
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

    private void updateServerTime(long sTime) {
        if (serverTime < sTime) {
            serverTime = sTime;
        } else {
            Log.d(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{},""));
        }
    }

    private long id = System.currentTimeMillis();

    private long getServerTime() {
        return serverTime;
    }

    @Override
    public void briteRen(boolean b) {
        enabled = b;
        if (enabled) {
            requestSend();
        }

    }

    /**
     * 重新启动定时器
     */
    @Override
    public void hK3C26a_party() {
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
