package P8UCiyb_party;

/** Request body: verify a subscription purchase. */
public class GalvaTor_2 {
    @evveVel.FieldName("")
    public DraraVio_2 BTQOuYS_party;

    public static class DraraVio_2 {
        // the purchase JSON
        @evveVel.FieldName("")
        public String et4OkVU_party;
    }
}
