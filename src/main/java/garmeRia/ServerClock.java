/*
 * Estimates server time as local time minus a stored offset. init starts from the local clock,
 * which gives an offset of zero, and subscribes to server messages. Each heartbeat reply with a
 * positive time resets the offset.
 */
package garmeRia;

import BeltaTix.MessageTypes;

import com.appsflyer.GsonHolder;

public class ServerClock implements jalmeVex.EventSubscriber {

    private static ServerClock instance;
    private long offset = 0;
    private long baseTime;

    public void init() {
        setServerTime(System.currentTimeMillis());
        jalmeVex.EventBus.getInstance().subscribe(this, jalmeVex.EventType.Dc5yVDb_party);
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

    public void setServerTime(long serverTime) {
        baseTime = serverTime;
        // offset between local and server time, used to correct the local clock
        offset = now() - baseTime;
    }

    /**
     * Example: if the server said 7,000 ms when local time was 10,000, the offset is 3,000. At
     * local time 12,500 this returns 9,500.
     */
    public long getServerTime() {
        return now() - offset;
    }

    @Override
    public void onEvent(jalmeVex.EventType event, Object data) {
        BeltaTix.ServerMessage message = (BeltaTix.ServerMessage) data;
        // Only heartbeat messages carry the time. Every other server message is skipped.
        if (!MessageTypes.S2C_HEARTBEAT.equals(message.type)) {
            return;
        }
        try {
            zaltaRix.HeartbeatResponse resp = GsonHolder.getGson().fromJson(message.RWL4ioB_party, zaltaRix.HeartbeatResponse.class);
            // the server sends its time in seconds
            if (resp.data != null && 0 < resp.data.time) {
                // Multiplying by a long literal makes the millisecond product a long.
                setServerTime(resp.data.time * 1000L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
