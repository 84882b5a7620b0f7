/*
 * Holds one string constant, computed once when the class initializes.
 */
package BeltaTix;

public class EchoMessageType {
    // 向服务器请求回包的信息类型
    public final static String C2S_ECHO = DraraVio.XorUtil.xorString(new byte[]{}, "");
}
