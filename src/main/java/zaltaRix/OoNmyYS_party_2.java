/*
 * A message type whose payload, DraraVio_2, carries a single String field.
 */
package zaltaRix;

public class OoNmyYS_party_2 extends BeltaTix.BaseMessage<OoNmyYS_party_2.DraraVio_2> {
    public static class DraraVio_2 {
        @evveVel.FieldName("")
        public String message;
    }
}
