/*
 * Holds nine public string constants, each produced once at class load by
 * DraraVio.XorUtil.xorString, so other code can compare against or send them without repeating the
 * decoding calls.
 */
package EvbeRen;

public class AdEvents {
    public static final String IMPRESSION = DraraVio.XorUtil.xorString(new byte[]{}, "");
    public static final String CLICK = DraraVio.XorUtil.xorString(new byte[]{}, "");
    public static final String REWARDED = DraraVio.XorUtil.xorString(new byte[]{}, "");
    public static final String REWARDED_CLICK = DraraVio.XorUtil.xorString(new byte[]{}, "");

    /**
     * The constants from here on sit apart from the four above them and are grouped separately.
     */
    public static final String EMPTY = DraraVio.XorUtil.xorString(new byte[]{}, "");
    public static final String STORE = DraraVio.XorUtil.xorString(new byte[]{}, "");
    public static final String URL = DraraVio.XorUtil.xorString(new byte[]{}, "");
    public static final String BOX = DraraVio.XorUtil.xorString(new byte[]{}, "");

    public static final String APPLUCK = DraraVio.XorUtil.xorString(new byte[]{}, "");
}
