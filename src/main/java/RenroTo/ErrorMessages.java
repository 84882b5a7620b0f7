package RenroTo;

public class ErrorMessages {
    public static final String RELOGIN_MUST_DELAY = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");

    public static final String CFC_MISMATCHED = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
}
