/*
 * Parameterizes BaseMessage with the nested Status type, which holds two ints and two strings,
 * each field bound by its FieldName annotation to a serialized key.
 */
package zaltaRix;

import BeltaTix.BaseMessage;
import evveVel.FieldName;

public class PartyActionResponse extends BaseMessage<PartyActionResponse.Status> {

    /**
     * Static, so instances can be created without an enclosing PartyActionResponse object.
     */
    public static class Status {

        @FieldName("a21b0d0485f634421094601891")
        public int R1YRekv_party;
        @FieldName("81cea6a79128a2671094601891")
        public String YmGuWQC_party;
        @FieldName("b57cec7ce25f9eb21094601891")
        public int status;
        @FieldName("58f8bf6c77987e611094601891")
        public String type;

    }

}
