/*
 * Holds two shared message strings, each built once when the class loads.
 */
package RenroTo;

public class ErrorMessages {
    public static final String RELOGIN_MUST_DELAY = DraraVio.XorUtil.xorString(new byte[]{}, "");

    public static final String CFC_MISMATCHED = DraraVio.XorUtil.xorString(new byte[]{}, "");
}
