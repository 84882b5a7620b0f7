package Brivario;

import org.json.JSONObject;

/** Told when a connection's handshake has succeeded. */
public interface HandshakeListener {
    void onHandshakeSuccess(PomeloConnection connection, JSONObject handshake);
}
