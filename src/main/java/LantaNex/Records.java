/*
 * Response model whose payload is a list of Records, each pairing a Meta with a Catalog.Section
 * plus scalar fields. Two string constants are computed once at class load through
 * XorUtil.xorString.
 */
package LantaNex;

import java.util.List;

public class Records extends shuZAUt_party.PomeloResponse<List<Records.Record>> {

    public static final String KEY_ONE;

    public static final String KEY_TWO;

    // Keys are decoded once when the class is loaded
    static {
        // xorString rewrites its array argument, so each call gets its own freshly created array.
        KEY_ONE = DraraVio.XorUtil.xorString(new byte[]{}, "");
        KEY_TWO = DraraVio.XorUtil.xorString(new byte[]{}, "");
    }

    /**
     * Record is a non-static inner class, so creating one needs an enclosing Records instance.
     */
    public class Record {

        @evveVel.FieldName("")
        public Records.Meta EEZCTZG_party;

        @evveVel.FieldName("")
        public int id;

        @evveVel.FieldName("")
        public Catalog.Section JVWMNAG_party;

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
