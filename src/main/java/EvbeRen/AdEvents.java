package EvbeRen;

public class AdEvents {
    public static final String IMPRESSION = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
    public static final String CLICK = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
    public static final String REWARDED = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
    public static final String REWARDED_CLICK = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");

    public static final String EMPTY = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
    public static final String STORE = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
    public static final String URL = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
    public static final String BOX = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");

    public static final String APPLUCK = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
}
