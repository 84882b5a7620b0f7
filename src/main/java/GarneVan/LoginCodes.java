/*
 * Three login-related string constants, each computed once by XorUtil.xorString when the class
 * initializes.
 */
package GarneVan;

public class LoginCodes {
    public static final String RELOGIN_MUST_DELAY = DraraVio.XorUtil.xorString(new byte[]{}, "");
    public static final String CFC_MISMATCHED = DraraVio.XorUtil.xorString(new byte[]{}, "");
    // 需要强制更新版本
    public static final String MUST_UPDATE = DraraVio.XorUtil.xorString(new byte[]{}, "");
}
