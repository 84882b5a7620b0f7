package drateTro;

public class Keys {

    public final static String KEY_URL_PREFIX = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");		//服务器地址

    public final static String KEY_UID = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");

    public final static String KEY_MSGID = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");		//消息ID

    public final static String KEY_WSS_URL = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");		//WebSocket地址

    public final static String EMPTY = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");

    public final static String KEY_APP_PAUSE_TIME = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");

    public final static String MM2_KEY_UID_LONG = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");

    public final static String MM2_KEY_UID_TOKEN = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");

    public final static String MM2_KEY_MM2_WSS_URL_PREFIX = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");


    public final static String KEY_IDFA = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
}
