package P8UCiyb_party;

/** Request body: create an order for the product with this id, with the developer's parameter. */
public class CreateOrderRequest {
    @evveVel.FieldName("")
    public long u5yAwAa_party;
    @evveVel.FieldName("")
    public String FZVUXwV_party;
}
