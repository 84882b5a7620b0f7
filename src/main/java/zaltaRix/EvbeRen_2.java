/*
 * A message type whose payload, vellaBex_2, holds a list of DraraVio_2 entries, each with two int
 * fields.
 */
package zaltaRix;

import java.util.List;

public class EvbeRen_2 extends BeltaTix.BaseMessage<EvbeRen_2.vellaBex_2> {

    public static class DraraVio_2 {
        @evveVel.FieldName("")
        public int id;
        @evveVel.FieldName("")
        public int uDjMRG2_party;
    }

    public static class vellaBex_2 {
        @evveVel.FieldName("")
        public List<DraraVio_2> OpkaNPf_party;
    }
}
