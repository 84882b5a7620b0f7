/*
 * Repeating-key XOR that rewrites the caller's byte array in place, then returns that same array
 * or a String decoded from it with the platform default charset.
 */
package DraraVio;

public class XorUtil {
    public static byte[] xorBytes(byte[] bytes, String key) {
        final int bLength = bytes.length;
        final int kLength = key.length();
        for (int i = 0; i < bLength; i++) {
            // Each byte is XORed with the key char at i modulo key length, so an empty key with
            // non-empty bytes throws ArithmeticException.
            bytes[i] = (byte) (bytes[i] ^ key.charAt(i % kLength));
        }
        return bytes;
    }

    public static String xorString(byte[] bytes, String key) {
        final int bLength = bytes.length;
        final int kLength = key.length();
        for (int i = 0; i < bLength; i++) {
            bytes[i] = (byte) (bytes[i] ^ key.charAt(i % kLength));
        }
        return new String(bytes);
    }
}
