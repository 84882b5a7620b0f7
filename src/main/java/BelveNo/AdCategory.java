package BelveNo;

public class AdCategory {

    public final static String MEDIATION = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");

    public final static String MISC = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
}
