package P8UCiyb_party;

/** Request body: verify an in-app purchase. */
public class briteRen_2 {
    @evveVel.FieldName("")
    public DraraVio_2 nTEA9Ff_party;

    public static class DraraVio_2 {
        // the purchase JSON, its signature and the app's package
        @evveVel.FieldName("")
        public String et4OkVU_party;
        @evveVel.FieldName("")
        public String zYXxEow_party;
        @evveVel.FieldName("")
        public String packageName;
    }
}
