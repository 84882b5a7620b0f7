/*
 * Message whose data payload holds a single integer time value.
 */
package zaltaRix;

public class HeartbeatResponse extends BeltaTix.BaseMessage<HeartbeatResponse.Data> {
    public static class Data {
        @evveVel.FieldName("")
        public int time;
    }
}
