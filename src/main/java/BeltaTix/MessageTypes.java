/*
 * Groups the string constants for message types; each value comes from DraraVio.XorUtil.xorString,
 * run once when the class initializes, so every field stays fixed afterwards.
 */
package BeltaTix;

public class MessageTypes {
    // 服务器回复回包的信息类型
    public final static String S2C_ECHO = DraraVio.XorUtil.xorString(new byte[]{}, "");
    public final static String S2C_REG_LOGIN = DraraVio.XorUtil.xorString(new byte[]{}, "");
    public final static String S2C_INFO = DraraVio.XorUtil.xorString(new byte[]{}, "");
    public final static String S2C_HEARTBEAT = DraraVio.XorUtil.xorString(new byte[]{}, "");
    public final static String S2C_VERIFY_TOKEN = DraraVio.XorUtil.xorString(new byte[]{}, "");
    public final static String S2C_IAP_VERIFY_TOKEN = DraraVio.XorUtil.xorString(new byte[]{}, "");
    public final static String S2C_CONSUME_IAP_ITEM = DraraVio.XorUtil.xorString(new byte[]{}, "");
    /**
     * Fields named C2S_ sit among the S2C_ ones here, while C2S_ECHO alone lives in
     * EchoMessageType.
     */
    public final static String C2S_CREATE_ORDER = DraraVio.XorUtil.xorString(new byte[]{}, "");
    public final static String S2C_CREATE_ORDER = DraraVio.XorUtil.xorString(new byte[]{}, "");
    public final static String C2S_GET_ORDER = DraraVio.XorUtil.xorString(new byte[]{}, "");
    public final static String S2C_GET_ORDER = DraraVio.XorUtil.xorString(new byte[]{}, "");
    public final static String S2C_PUSH_GIFT_CARD_INFO = DraraVio.XorUtil.xorString(new byte[]{}, "");
    public final static String C2S_GET_P_MAX_CONFIG = DraraVio.XorUtil.xorString(new byte[]{}, "");
    public final static String S2C_GET_P_MAX_CONFIG = DraraVio.XorUtil.xorString(new byte[]{}, "");
    public final static String S2C_UPDATE_ORDER_STATE = DraraVio.XorUtil.xorString(new byte[]{}, "");
}
