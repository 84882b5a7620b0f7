// Stand-in for the Pomelo client library's protobuf codec (aGQ8D4w_party): it keeps the client and server protos that a
// handshake hands over; a route without a proto is passed through as its JSON text, which is all this stand-in does, as
// the connector this project runs against hands over no protos.
package aGQ8D4w_party;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class ProtobufCodec {

    private JSONObject clientProtos;
    private JSONObject serverProtos;

    /** Takes the client (encode) and server (decode) protos of a handshake. */
    public void initProtos(JSONObject clientProtos, JSONObject serverProtos) {
        this.clientProtos = clientProtos;
        this.serverProtos = serverProtos;
    }

    /** Encodes the JSON body of a request to the route. */
    public byte[] encode(String route, String json) {
        return json.getBytes(StandardCharsets.UTF_8);
    }

    /** Decodes the body of a message from the route to JSON text. */
    public String decode(String route, byte[] body) {
        return new String(body, StandardCharsets.UTF_8);
    }
}
