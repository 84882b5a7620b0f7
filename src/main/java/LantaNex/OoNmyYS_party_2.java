package LantaNex;

import java.util.List;

public class OoNmyYS_party_2 extends shuZAUt_party.OoNmyYS_party_2<OoNmyYS_party_2.BelveNo_2> {

    public class Header {

        @evveVel.FieldName("")
        public String HTTnKq4_party;

    }

    public class vellaBex_2 {

        @evveVel.FieldName("")
        public long id;

        @evveVel.FieldName("")
        public Header CTthbwq_party;

    }

    public class Rating {

        @evveVel.FieldName("")
        public String type;

        @evveVel.FieldName("")
        public float ratio;

    }

    public class Info {

        @evveVel.FieldName("")
        public String name;

        @evveVel.FieldName("")
        public String description;

        @evveVel.FieldName("")
        public String code;

    }

    public class Counter {

        @evveVel.FieldName("")
        public int count;

        @evveVel.FieldName("")
        public long timestamp;

    }

    public class OoNmyYS_party_3 {

        @evveVel.FieldName("")
        public int id;

        @evveVel.FieldName("")
        public String title;

        @evveVel.FieldName("")
        public List<zaltaRix.PartyMembersResponse.Member> srPNWnB_party;

        @evveVel.FieldName("")
        public int type;

        @evveVel.FieldName("")
        public zaltaRix.RemoteConfigData.syta79t_party_2 DDH2RlM_party;

        @evveVel.FieldName("")
        public List<Rating> ratings;

        @evveVel.FieldName("")
        public float score;

    }

    public class BelveNo_2 {

        @evveVel.FieldName("")
        public List<OoNmyYS_party_3> lbRuNqf_party;

        @evveVel.FieldName("")
        public List<vellaBex_2> Fb0WCo2_party;

        @evveVel.FieldName("")
        public List<vellaBex_2> ZVUr7ct_party;

    }
}
