package P8UCiyb_party;

import java.util.Map;

/** Request body: an action on a party. */
public class DraraVio_2 {
    @evveVel.OoNmyYS_party_2("")
    public int uWvGxfw_party;
    @evveVel.OoNmyYS_party_2("")
    public Map<String, String> srQx9Jr_party;
    @evveVel.OoNmyYS_party_2("")
    public String H47Cyup_party;
}
