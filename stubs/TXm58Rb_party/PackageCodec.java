// Stand-in for the Pomelo client library's package codec (TXm58Rb_party): a package is
// [type: 1 byte][body length: 3 bytes, big-endian][body]; types 1 handshake, 2 handshake ack, 3 heartbeat, 4 data, 5 kick.
package TXm58Rb_party;

import java.nio.charset.StandardCharsets;

public class PackageCodec {

    public static class Package {
        private final int type;
        private final byte[] body;

        Package(int type, byte[] body) {
            this.type = type;
            this.body = body;
        }

        public int getType() {
            return type;
        }

        public byte[] getBody() {
            return body;
        }
    }

    /** Encodes a package of the given type around the body (null for none). */
    public static byte[] encode(int type, byte[] body) {
        int length = body == null ? 0 : body.length;
        byte[] buf = new byte[4 + length];
        buf[0] = (byte) type;
        buf[1] = (byte) (length >> 16);
        buf[2] = (byte) (length >> 8);
        buf[3] = (byte) length;
        if (length > 0) {
            System.arraycopy(body, 0, buf, 4, length);
        }
        return buf;
    }

    /** Decodes the first package of the bytes. */
    public static Package decode(byte[] bytes) {
        int length = ((bytes[1] & 0xff) << 16) | ((bytes[2] & 0xff) << 8) | (bytes[3] & 0xff);
        byte[] body = new byte[length];
        System.arraycopy(bytes, 4, body, 0, length);
        return new Package(bytes[0] & 0xff, body);
    }

    public static byte[] encodeString(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    public static String decodeString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
