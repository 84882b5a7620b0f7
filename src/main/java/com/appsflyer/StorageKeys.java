package com.appsflyer;

public class StorageKeys {
    public static final String KEY_URLS_WEIGHT = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");

    public static final String KEY_IDFA = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");

    public static final String KEY_FILE_CONF = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");

    public static final String KEY_FILE_IAP_CONSUMED_ORDER_SET = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");

    public static final String KEY_FILE_GAME_SETTINGS = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");

    public static final String KEY_FILE_MSG_IAP_VERIFY_TOKEN = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");

    public static final String KEY_FILE_MSG_IAP_VERIFY_TOKEN_MM2 = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");

    public static final String KEY_USER_STUFF_TURN = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");

    public static final String EMPTY_KEY = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");

    public static final String KEY_IP_COUNTRY = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");

    public static final String MM2_KEY_FILE_CONF = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");

    public static final String KEY_FIRST_LAUNCHER = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");

    public static final String KEY_APP_LAUNCH_TIME = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");

    public static final String KEY_INSTALL_REFERRER = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");

    public static final String KEY_APP_SDK_CONFIG = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");

}
