/*
 * Holds nine public string constants, each produced once by DraraVio.XorUtil.xorString when the
 * class is first initialized.
 */
package TorraNo;

public class LauncherEvents {
    public static final String APP_START_EVENT;
    public static final String FRAME_START_EVENT;
    public static final String FRAME_SOCKET_START_EVENT;
    public static final String FRAME_SOCKET_CONNECTED_EVENT;
    public static final String FRAME_LOGIN_START_EVENT;
    public static final String FRAME_LOGIN_SUCCEED_EVENT;
    public static final String APP_GAME_START_EVENT;
    public static final String EMPTY_VALUE;
    public static final String STEP_EVENT;

    static {
        // These values are assigned in a static block rather than from literals, so they are not
        // compile-time constants. Other classes read them at run time, and the first read triggers
        // this initialization.
        APP_START_EVENT = DraraVio.XorUtil.xorString(new byte[]{}, "");
        FRAME_START_EVENT = DraraVio.XorUtil.xorString(new byte[]{}, "");
        FRAME_SOCKET_START_EVENT = DraraVio.XorUtil.xorString(new byte[]{}, "");
        FRAME_SOCKET_CONNECTED_EVENT = DraraVio.XorUtil.xorString(new byte[]{}, "");
        FRAME_LOGIN_START_EVENT = DraraVio.XorUtil.xorString(new byte[]{}, "");
        FRAME_LOGIN_SUCCEED_EVENT = DraraVio.XorUtil.xorString(new byte[]{}, "");
        APP_GAME_START_EVENT = DraraVio.XorUtil.xorString(new byte[]{}, "");
        EMPTY_VALUE = DraraVio.XorUtil.xorString(new byte[]{}, "");
        STEP_EVENT = DraraVio.XorUtil.xorString(new byte[]{}, "");
    }
}
