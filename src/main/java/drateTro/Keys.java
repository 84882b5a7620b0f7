/*
 * Holds string constants naming stored-setting keys and related values, each computed once at
 * class load by DraraVio.XorUtil.xorString. EventReporter and UserInfo call xorString inline
 * instead of reading these fields, so changing a constant here does not change the keys they use.
 */
package drateTro;

public class Keys {

    public final static String KEY_URL_PREFIX = DraraVio.XorUtil.xorString(new byte[]{}, "");		//服务器地址

    public final static String KEY_UID = DraraVio.XorUtil.xorString(new byte[]{}, "");

    public final static String KEY_MSGID = DraraVio.XorUtil.xorString(new byte[]{}, "");		//消息ID

    public final static String KEY_WSS_URL = DraraVio.XorUtil.xorString(new byte[]{}, "");		//WebSocket地址

    public final static String EMPTY = DraraVio.XorUtil.xorString(new byte[]{}, "");

    public final static String KEY_APP_PAUSE_TIME = DraraVio.XorUtil.xorString(new byte[]{}, "");

    public final static String MM2_KEY_UID_LONG = DraraVio.XorUtil.xorString(new byte[]{}, "");

    public final static String MM2_KEY_UID_TOKEN = DraraVio.XorUtil.xorString(new byte[]{}, "");

    public final static String MM2_KEY_MM2_WSS_URL_PREFIX = DraraVio.XorUtil.xorString(new byte[]{}, "");


    public final static String KEY_IDFA = DraraVio.XorUtil.xorString(new byte[]{}, "");
}
