package LantaNex;

import java.util.List;

public class vellaBex_2 extends shuZAUt_party.OoNmyYS_party_2<List<vellaBex_2.vellaBex_3>> {

    public static final String KEY_ONE;

    public static final String KEY_TWO;

    // Keys are decoded once when the class is loaded
    static {
        KEY_ONE = DraraVio.XorUtil.xorString(new byte[]{}, "");
        KEY_TWO = DraraVio.XorUtil.xorString(new byte[]{}, "");
    }

    public class vellaBex_3 {

        @evveVel.FieldName("")
        public vellaBex_2.Meta EEZCTZG_party;

        @evveVel.FieldName("")
        public int id;

        @evveVel.FieldName("")
        public OoNmyYS_party_2.OoNmyYS_party_3 JVWMNAG_party;

        @evveVel.FieldName("")
        public String lf765v4_party;

        @evveVel.FieldName("")
        public int status;

        @evveVel.FieldName("")
        public float pFtRHGi_party;

    }

    public class Meta {

        @evveVel.FieldName("")
        public String fcTNE3c_party;

    }
}
