package LantaNex;

import java.util.List;

public class Records extends shuZAUt_party.OoNmyYS_party_2<List<Records.Record>> {

    public static final String KEY_ONE;

    public static final String KEY_TWO;

    // Keys are decoded once when the class is loaded
    static {
        KEY_ONE = DraraVio.XorUtil.xorString(new byte[]{}, "");
        KEY_TWO = DraraVio.XorUtil.xorString(new byte[]{}, "");
    }

    public class Record {

        @evveVel.OoNmyYS_party_2("")
        public Records.Meta meta;

        @evveVel.OoNmyYS_party_2("")
        public int id;

        @evveVel.OoNmyYS_party_2("")
        public Catalog.Section section;

        @evveVel.OoNmyYS_party_2("")
        public String label;

        @evveVel.OoNmyYS_party_2("")
        public int status;

        @evveVel.OoNmyYS_party_2("")
        public float weight;

    }

    public class Meta {

        @evveVel.OoNmyYS_party_2("")
        public String code;

    }
}
