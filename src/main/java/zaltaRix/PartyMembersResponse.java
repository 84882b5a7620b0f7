/*
 * Data payload of a party members reply: a status code and a list of PartyMembers, each holding an
 * int id, its Member entries and one RemoteConfigData.syta79t_party_2 value.
 */
package zaltaRix;

import java.util.List;

public class PartyMembersResponse extends BeltaTix.BaseMessage<PartyMembersResponse.Data> {

    public static class Data {
        @evveVel.FieldName("")
        public int status;
        @evveVel.FieldName("")
        public List<PartyMembers> tBNS3rx_party;
    }

    public static class PartyMembers {
        @evveVel.FieldName("")
        public int id;
        @evveVel.FieldName("")
        public List<Member> zvokSoN_party;
        /**
         * That type is a non-static inner class of RemoteConfigData.
         */
        @evveVel.FieldName("")
        public zaltaRix.RemoteConfigData.syta79t_party_2 mdH9DeA_party;
    }

    public static class Member {
        @evveVel.FieldName("")
        public String InWa5fG_party;
        @evveVel.FieldName("")
        public String xX4KZ1E_party;
        @evveVel.FieldName("")
        public String name;
    }
}
