package P8UCiyb_party;

/** Request body: consume the order with this id. */
public class ConsumeOrderRequest {
    @evveVel.FieldName("")
    public long id;
}
