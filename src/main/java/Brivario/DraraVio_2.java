package Brivario;

import org.json.JSONObject;

/** Told when a connection's handshake has succeeded. */
public interface DraraVio_2 {
    void DraraVio(PomeloConnection connection, JSONObject handshake);
}
