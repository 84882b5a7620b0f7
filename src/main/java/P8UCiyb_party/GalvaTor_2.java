package P8UCiyb_party;

/** Request body: verify a subscription purchase. */
public class GalvaTor_2 {
    @evveVel.OoNmyYS_party_2("")
    public DraraVio_2 BTQOuYS_party;

    public static class DraraVio_2 {
        // the purchase JSON
        @evveVel.OoNmyYS_party_2("")
        public String et4OkVU_party;
    }
}
