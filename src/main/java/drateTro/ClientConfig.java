package drateTro;

import android.text.TextUtils;

public class ClientConfig {

    public static final String REPORT_EVENTS_PATH = DraraVio.XorUtil.xorString(new byte[]{}, "");
    public static final String REPORT_MSGID_PATH = DraraVio.XorUtil.xorString(new byte[]{}, "");
    public static final String USER_MSGID_PATH = DraraVio.XorUtil.xorString(new byte[]{}, "");
    public static final String USER_REPORT_PATH = DraraVio.XorUtil.xorString(new byte[]{}, "");
    public static final int DEFAULT_FLAG = 1;
    public static final String DEFAULT_VALUE = DraraVio.XorUtil.xorString(new byte[]{}, "");

    public static String expectedValue = DraraVio.XorUtil.xorString(new byte[]{}, "");

    private static String storedValue = "";

    public static boolean isValueValid() {
        return TextUtils.equals(storedValue, expectedValue);
    }

    public static void setStoredValue(String value) {
        storedValue = value;
    }

    public static String getStoredValue() {
        return storedValue;
    }

}
