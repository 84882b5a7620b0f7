package P8UCiyb_party;

/** Request body: create an order for the product with this id, with the developer's parameter. */
public class sofIQ2z_party_2 {
    @evveVel.OoNmyYS_party_2("")
    public long u5yAwAa_party;
    @evveVel.OoNmyYS_party_2("")
    public String FZVUXwV_party;
}
