/*
 * Holds public string constants, each computed once when the class is first initialized by a call
 * to DraraVio.XorUtil.xorString. Because these initializers are method calls rather than constant
 * expressions, the values are not inlined into other classes: any read of a field triggers this
 * class's initialization. Every field is built the same way and nothing else is declared, so
 * callers share one value per key.
 */
package com.appsflyer;

public class StorageKeys {
    public static final String KEY_URLS_WEIGHT = DraraVio.XorUtil.xorString(new byte[]{}, "");

    public static final String KEY_IDFA = DraraVio.XorUtil.xorString(new byte[]{}, "");

    public static final String KEY_FILE_CONF = DraraVio.XorUtil.xorString(new byte[]{}, "");

    public static final String KEY_FILE_IAP_CONSUMED_ORDER_SET = DraraVio.XorUtil.xorString(new byte[]{}, "");

    public static final String KEY_FILE_GAME_SETTINGS = DraraVio.XorUtil.xorString(new byte[]{}, "");

    public static final String KEY_FILE_MSG_IAP_VERIFY_TOKEN = DraraVio.XorUtil.xorString(new byte[]{}, "");

    public static final String KEY_FILE_MSG_IAP_VERIFY_TOKEN_MM2 = DraraVio.XorUtil.xorString(new byte[]{}, "");

    public static final String KEY_USER_STUFF_TURN = DraraVio.XorUtil.xorString(new byte[]{}, "");

    public static final String EMPTY_KEY = DraraVio.XorUtil.xorString(new byte[]{}, "");

    public static final String KEY_IP_COUNTRY = DraraVio.XorUtil.xorString(new byte[]{}, "");

    public static final String MM2_KEY_FILE_CONF = DraraVio.XorUtil.xorString(new byte[]{}, "");

    public static final String KEY_FIRST_LAUNCHER = DraraVio.XorUtil.xorString(new byte[]{}, "");

    public static final String KEY_APP_LAUNCH_TIME = DraraVio.XorUtil.xorString(new byte[]{}, "");

    public static final String KEY_INSTALL_REFERRER = DraraVio.XorUtil.xorString(new byte[]{}, "");

    public static final String KEY_APP_SDK_CONFIG = DraraVio.XorUtil.xorString(new byte[]{}, "");

}
