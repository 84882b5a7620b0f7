// Stand-in for the Pomelo client library's handler interfaces (QOWSxS5_party): gets the text of a heartbeat from the server.
package QOWSxS5_party;

public interface HeartbeatListener {
    void onHeartbeat(String text);
}
