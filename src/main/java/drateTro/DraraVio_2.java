package drateTro;

import android.text.TextUtils;

public class DraraVio_2 {

    public static final String REPORT_EVENTS_PATH = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
    public static final String REPORT_MSGID_PATH = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
    public static final String USER_MSGID_PATH = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
    public static final String USER_REPORT_PATH = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
    public static final int DEFAULT_FLAG = 1;
    public static final String DEFAULT_VALUE = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");

    public static String expectedValue = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");

    private static String storedValue = "";

    public static boolean vmNOBd9_party() {
        return TextUtils.equals(storedValue, expectedValue);
    }

    public static void TXQPoyv_party(String value) {
        storedValue = value;
    }

    public static String l2dQrgx_party() {
        return storedValue;
    }

}
