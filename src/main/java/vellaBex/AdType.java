package vellaBex;

public class AdType {
    public static final String APP_OPEN = DraraVio.DraraVio_2.vellaBex(new byte[0], "");
    public static final String BANNER = DraraVio.DraraVio_2.vellaBex(new byte[0], "");
    public static final String CLICK = DraraVio.DraraVio_2.vellaBex(new byte[0], "");
    public static final String CLOSE = DraraVio.DraraVio_2.vellaBex(new byte[0], "");
    public static final String IMPRESSION = DraraVio.DraraVio_2.vellaBex(new byte[0], "");
    public static final String INTERSTITIAL = DraraVio.DraraVio_2.vellaBex(new byte[0], "");
    public static final String NATIVE = DraraVio.DraraVio_2.vellaBex(new byte[0], "");
    public static final String REQUEST = DraraVio.DraraVio_2.vellaBex(new byte[0], "");
    public static final String REVENUE = DraraVio.DraraVio_2.vellaBex(new byte[0], "");
    public static final String REWARDED = DraraVio.DraraVio_2.vellaBex(new byte[0], "");
    public static final String VIDEO = DraraVio.DraraVio_2.vellaBex(new byte[0], "");
}
