package P8UCiyb_party;

import java.util.List;

/** Request body: the parts of the config that are asked for. */
public class OoNmyYS_party_2 {
    @evveVel.OoNmyYS_party_2("")
    public List<String> m3W0u4K_party;
    @evveVel.OoNmyYS_party_2("")
    public List<Integer> ids;
}
