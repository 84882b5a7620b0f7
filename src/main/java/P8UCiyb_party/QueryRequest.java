package P8UCiyb_party;

import java.util.List;

/** Request body: the parts of the config that are asked for. */
public class QueryRequest {
    @evveVel.FieldName("")
    public List<String> m3W0u4K_party;
    @evveVel.FieldName("")
    public List<Integer> ids;
}
