// Stand-in for the Pomelo client library's handler interfaces (QOWSxS5_party): gets a response or a push.
package QOWSxS5_party;

public interface DataListener {
    void onData(TXm58Rb_party.MessageCodec.Message message);
}
