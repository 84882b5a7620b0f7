package garmeRia;

import BeltaTix.MessageTypes;

import com.appsflyer.GsonHolder;

public class OoNmyYS_party_2 implements jalmeVex.OoNmyYS_party_2 {

    private static OoNmyYS_party_2 instance;
    private long offset = 0;
    private long baseTime;

    public void init() {
        setServerTime(System.currentTimeMillis());
        jalmeVex.DraraVio_2.QiW8Sad_party().DraraVio(this, jalmeVex.vellaBex_2.Dc5yVDb_party);
    }

    public static OoNmyYS_party_2 PbQzYIJ_party() {
        if (instance == null) {
            instance = new OoNmyYS_party_2();
        }
        return instance;
    }

    private long now() {
        return System.currentTimeMillis();
    }

    public void setServerTime(long serverTime) {
        baseTime = serverTime;
        // offset between local and server time, used to correct the local clock
        offset = now() - baseTime;
    }

    public long MMePnof_party() {
        return now() - offset;
    }

    @Override
    public void vellaBex(jalmeVex.vellaBex_2 event, Object data) {
        BeltaTix.OoNmyYS_party_2 message = (BeltaTix.OoNmyYS_party_2) data;
        if (!MessageTypes.S2C_HEARTBEAT.equals(message.type)) {
            return;
        }
        try {
            zaltaRix.sofIQ2z_party_2 resp = GsonHolder.getGson().fromJson(message.RWL4ioB_party, zaltaRix.sofIQ2z_party_2.class);
            // the server sends its time in seconds
            if (resp.data != null && 0 < resp.data.time) {
                setServerTime(resp.data.time * 1000L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
