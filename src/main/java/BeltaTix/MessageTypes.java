package BeltaTix;

public class MessageTypes {
    // 服务器回复回包的信息类型
    public final static String S2C_ECHO = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
    public final static String S2C_REG_LOGIN = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
    public final static String S2C_INFO = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
    public final static String S2C_HEARTBEAT = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
    public final static String S2C_VERIFY_TOKEN = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
    public final static String S2C_IAP_VERIFY_TOKEN = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
    public final static String S2C_CONSUME_IAP_ITEM = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
    public final static String C2S_CREATE_ORDER = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
    public final static String S2C_CREATE_ORDER = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
    public final static String C2S_GET_ORDER = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
    public final static String S2C_GET_ORDER = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
    public final static String S2C_PUSH_GIFT_CARD_INFO = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
    public final static String C2S_GET_P_MAX_CONFIG = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
    public final static String S2C_GET_P_MAX_CONFIG = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
    public final static String S2C_UPDATE_ORDER_STATE = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
}
