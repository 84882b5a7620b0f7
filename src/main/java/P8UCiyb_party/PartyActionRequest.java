package P8UCiyb_party;

import java.util.Map;

/** Request body: an action on a party. */
public class PartyActionRequest {
    @evveVel.FieldName("")
    public int uWvGxfw_party;
    @evveVel.FieldName("")
    public Map<String, String> srQx9Jr_party;
    @evveVel.FieldName("")
    public String H47Cyup_party;
}
