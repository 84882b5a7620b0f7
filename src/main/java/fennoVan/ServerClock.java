/*
 * Estimates server time by storing the difference between the local clock and the server clock and
 * applying it to the current local time. init first uses local time as server time, which makes
 * the offset about zero, and then subscribes for server-time messages. Their JSON updates the
 * offset when it carries a positive value. For example, local 1000 and server 800 give an offset
 * of 200, and at local 1500 getServerTime returns 1300.
 */
package fennoVan;

import android.util.Log;

import org.json.JSONObject;

import DraraVio.XorUtil;

public class ServerClock implements BlZyHkS_party.Subscriber {

    private static ServerClock instance;
    private long offset = 0;
    private long baseTime;

    public ServerClock() {
    }

    public void init() {
        setServerTime(System.currentTimeMillis());
        BlZyHkS_party.EventBus.getInstance().subscribe(this, BlZyHkS_party.Event.imFkN2Y_party);
    }

    public static ServerClock getInstance() {
        if (instance == null) {
            instance = new ServerClock();
        }
        return instance;
    }

    private long now() {
        return System.currentTimeMillis();
    }

    private void parseServerTime(String json) {
        try {
            Log.v(XorUtil.xorString(new byte[]{}, ""), XorUtil.xorString(new byte[]{}, ""));
            JSONObject object = new JSONObject(json);
            if (object.has(XorUtil.xorString(new byte[]{}, ""))) {
                long serverTime = object.getLong(XorUtil.xorString(new byte[]{}, ""));
                // Zero or negative values are ignored and the previous offset stays. A missing key
                // or bad JSON also leaves the offset unchanged.
                if (0 < serverTime) {
                    setServerTime(serverTime);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setServerTime(long serverTime) {
        baseTime = serverTime;
        // 本地时间与服务器时间的偏移量，计算时间时用它校正。
        offset = now() - baseTime;
    }

    public long getServerTime() {
        return now() - offset;
    }

    @Override
    public void onEvent(BlZyHkS_party.Event type, Object data) {
        switch (type) {
            case imFkN2Y_party: {
                shuZAUt_party.PomeloMessage resp = (shuZAUt_party.PomeloMessage) data;
                parseServerTime(resp.rawJson);
                break;
            }
        }
    }
}
