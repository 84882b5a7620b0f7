// Stand-in for the Pomelo client library's message codec (TXm58Rb_party): a message is
// [flag: (type << 1) | compressRoute][id: base-128 varint, least significant group first, for request and response]
// [route, for request, notify and push: a 2-byte big-endian dictionary code, or a 1-byte length and the UTF-8 route][body].
// Types: 0 request, 1 notify, 2 response, 3 push.
package TXm58Rb_party;

import com.appsflyer.newgame.pomelo.exception.PomeloException;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class MessageCodec {

    public static class Message {
        private final int id;
        private final int type;
        private final int compressRoute;
        private String route;
        private final byte[] body;
        private JSONObject bodyJson;

        Message(int id, int type, int compressRoute, String route, byte[] body) {
            this.id = id;
            this.type = type;
            this.compressRoute = compressRoute;
            this.route = route;
            this.body = body;
        }

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public byte[] getBody() {
            return body;
        }

        public String getRoute() {
            return route;
        }

        public void setRoute(String route) {
            this.route = route;
        }

        public int getCompressRoute() {
            return compressRoute;
        }

        public void setBodyJson(JSONObject bodyJson) {
            this.bodyJson = bodyJson;
        }

        /** The body as JSON text, once decoded. */
        public String getBodyJson() {
            return String.valueOf(bodyJson);
        }

        /** A short description for logs. */
        public String summary() {
            return id + " " + type + " " + route;
        }
    }

    private static boolean hasId(int type) {
        return type == 0 || type == 2;
    }

    private static boolean hasRoute(int type) {
        return type == 0 || type == 1 || type == 3;
    }

    public static byte[] encode(int id, int type, int compressRoute, String route, byte[] body) throws PomeloException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write((type << 1) | (compressRoute > 0 ? 1 : 0));
        if (hasId(type)) {
            int rest = id;
            do {
                int b = rest & 0x7f;
                rest >>>= 7;
                out.write(rest != 0 ? b | 0x80 : b);
            } while (rest != 0);
        }
        if (hasRoute(type)) {
            if (compressRoute > 0) {
                int code = Integer.parseInt(route);
                out.write((code >> 8) & 0xff);
                out.write(code & 0xff);
            } else {
                byte[] r = route == null ? new byte[0] : route.getBytes(StandardCharsets.UTF_8);
                if (r.length > 255) {
                    throw new PomeloException("route too long: " + route);
                }
                out.write(r.length);
                out.write(r, 0, r.length);
            }
        }
        if (body != null) {
            out.write(body, 0, body.length);
        }
        return out.toByteArray();
    }

    public static Message decode(byte[] buf) throws PomeloException {
        if (buf == null || buf.length == 0) {
            throw new PomeloException("empty message");
        }
        int offset = 0;
        int flag = buf[offset++] & 0xff;
        int type = (flag >> 1) & 0x07;
        int compressRoute = flag & 0x01;
        int id = 0;
        if (hasId(type)) {
            int shift = 0;
            int b;
            do {
                b = buf[offset++] & 0xff;
                id |= (b & 0x7f) << shift;
                shift += 7;
            } while (b >= 0x80);
        }
        String route = null;
        if (hasRoute(type)) {
            if (compressRoute > 0) {
                route = String.valueOf(((buf[offset] & 0xff) << 8) | (buf[offset + 1] & 0xff));
                offset += 2;
            } else {
                int length = buf[offset++] & 0xff;
                route = new String(buf, offset, length, StandardCharsets.UTF_8);
                offset += length;
            }
        }
        byte[] body = new byte[buf.length - offset];
        System.arraycopy(buf, offset, body, 0, body.length);
        return new Message(id, type, compressRoute, route, body);
    }
}
