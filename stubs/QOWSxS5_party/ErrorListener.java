// Stand-in for the Pomelo client library's handler interfaces (QOWSxS5_party): told of the connection's errors.
package QOWSxS5_party;

public interface ErrorListener {
    void onError(String error);
}
