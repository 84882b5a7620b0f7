package P8UCiyb_party;

/** Request body: consume the order with this id. */
public class vZBHAWt_party_2 {
    @evveVel.FieldName("")
    public long id;
}
