/*
 * Holds two constant category strings, MEDIATION and MISC, for ad code.
 */
package BelveNo;

public class AdCategory {

    public final static String MEDIATION = DraraVio.XorUtil.xorString(new byte[]{}, "");

    public final static String MISC = DraraVio.XorUtil.xorString(new byte[]{}, "");
}
