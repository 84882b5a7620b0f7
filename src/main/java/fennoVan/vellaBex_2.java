package fennoVan;

import android.util.Log;

import org.json.JSONObject;

import DraraVio.XorUtil;

public class vellaBex_2 implements BlZyHkS_party.Subscriber {

    private static vellaBex_2 instance;
    private long offset = 0;
    private long baseTime;

    public vellaBex_2() {
    }

    public void init() {
        setServerTime(System.currentTimeMillis());
        BlZyHkS_party.EventBus.getInstance().subscribe(this, BlZyHkS_party.Event.imFkN2Y_party);
    }

    public static vellaBex_2 wOUqOVm_party() {
        if (instance == null) {
            instance = new vellaBex_2();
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

    public long MMePnof_party() {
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
