// Stand-in for the Pomelo client library's handler interfaces (QOWSxS5_party): told when the server kicks the client.
package QOWSxS5_party;

public interface KickListener {
    void onKick();
}
