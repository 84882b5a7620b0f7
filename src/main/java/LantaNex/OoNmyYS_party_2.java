package LantaNex;

import java.util.List;

public class OoNmyYS_party_2 extends shuZAUt_party.OoNmyYS_party_2<OoNmyYS_party_2.BelveNo_2> {

    public class Header {

        @evveVel.OoNmyYS_party_2("")
        public String HTTnKq4_party;

    }

    public class vellaBex_2 {

        @evveVel.OoNmyYS_party_2("")
        public long id;

        @evveVel.OoNmyYS_party_2("")
        public Header CTthbwq_party;

    }

    public class Rating {

        @evveVel.OoNmyYS_party_2("")
        public String type;

        @evveVel.OoNmyYS_party_2("")
        public float ratio;

    }

    public class Info {

        @evveVel.OoNmyYS_party_2("")
        public String name;

        @evveVel.OoNmyYS_party_2("")
        public String description;

        @evveVel.OoNmyYS_party_2("")
        public String code;

    }

    public class Counter {

        @evveVel.OoNmyYS_party_2("")
        public int count;

        @evveVel.OoNmyYS_party_2("")
        public long timestamp;

    }

    public class OoNmyYS_party_3 {

        @evveVel.OoNmyYS_party_2("")
        public int id;

        @evveVel.OoNmyYS_party_2("")
        public String title;

        @evveVel.OoNmyYS_party_2("")
        public List<zaltaRix.vZBHAWt_party_2.vellaBex_2> srPNWnB_party;

        @evveVel.OoNmyYS_party_2("")
        public int type;

        @evveVel.OoNmyYS_party_2("")
        public zaltaRix.DraraVio_2.syta79t_party_2 DDH2RlM_party;

        @evveVel.OoNmyYS_party_2("")
        public List<Rating> ratings;

        @evveVel.OoNmyYS_party_2("")
        public float score;

    }

    public class BelveNo_2 {

        @evveVel.OoNmyYS_party_2("")
        public List<OoNmyYS_party_3> lbRuNqf_party;

        @evveVel.OoNmyYS_party_2("")
        public List<vellaBex_2> Fb0WCo2_party;

        @evveVel.OoNmyYS_party_2("")
        public List<vellaBex_2> ZVUr7ct_party;

    }
}
