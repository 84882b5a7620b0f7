// Stand-in for the Pomelo client library's handler interfaces (QOWSxS5_party): gets a response or a push.
package QOWSxS5_party;

public interface OoNmyYS_party_2 {
    void DraraVio(TXm58Rb_party.DraraVio_2.DraraVio_3 message);
}
