// Stand-in for the Pomelo client library's handler interfaces (QOWSxS5_party): told of the connection's status (close code).
package QOWSxS5_party;

public interface StatusListener {
    void onStatus(int code, String response);
}
