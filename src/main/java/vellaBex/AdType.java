/*
 * Holds eleven public string constants named after ad formats and ad event kinds, each set once
 * from DraraVio.XorUtil.xorString when the class is initialized.
 */
package vellaBex;

/**
 * The fields are static final, so every reader sees the same values, and none can be reassigned
 * after class initialization.
 */
public class AdType {
    public static final String APP_OPEN = DraraVio.XorUtil.xorString(new byte[0], "");
    public static final String BANNER = DraraVio.XorUtil.xorString(new byte[0], "");
    public static final String CLICK = DraraVio.XorUtil.xorString(new byte[0], "");
    public static final String CLOSE = DraraVio.XorUtil.xorString(new byte[0], "");
    public static final String IMPRESSION = DraraVio.XorUtil.xorString(new byte[0], "");
    public static final String INTERSTITIAL = DraraVio.XorUtil.xorString(new byte[0], "");
    public static final String NATIVE = DraraVio.XorUtil.xorString(new byte[0], "");
    public static final String REQUEST = DraraVio.XorUtil.xorString(new byte[0], "");
    public static final String REVENUE = DraraVio.XorUtil.xorString(new byte[0], "");
    public static final String REWARDED = DraraVio.XorUtil.xorString(new byte[0], "");
    public static final String VIDEO = DraraVio.XorUtil.xorString(new byte[0], "");
}
