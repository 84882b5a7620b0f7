/*
 * Data payload of a party list reply: a status code, one string and a list of Party entries. Party
 * is also the base of PartyResponse.Data, so a field added here appears in single-party replies
 * too. Unset numbers read as 0, and unset strings and the list read as null.
 */
package zaltaRix;

import java.util.List;

public class PartyListResponse extends BeltaTix.BaseMessage<PartyListResponse.Data> {

    public static class Data {
        @evveVel.FieldName("")
        public String YmGuWQC_party;
        @evveVel.FieldName("")
        public int status;
        @evveVel.FieldName("")
        public List<Party> UtCqU7a_party;
    }

    /**
     * Public fields with no constructor logic, so every value comes from the parser or stays at
     * its default.
     */
    public static class Party {
        @evveVel.FieldName("")
        public String fcTNE3c_party;
        @evveVel.FieldName("")
        public String uKSiafR_party;
        @evveVel.FieldName("")
        public String type;
        @evveVel.FieldName("")
        public int id;

        @evveVel.FieldName("")
        public String currency;
        @evveVel.FieldName("")
        public float dq7elD1_party;
        @evveVel.FieldName("")
        public float pFtRHGi_party;
        @evveVel.FieldName("")
        public String lf765v4_party;
        @evveVel.FieldName("")
        public int R1YRekv_party;
        @evveVel.FieldName("")
        public String UVVDmPG_party;
    }
}
