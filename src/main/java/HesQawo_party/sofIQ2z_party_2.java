package HesQawo_party;

/**
 * 键值对事件
 */
public class sofIQ2z_party_2 extends briteRen_2 {

    public sofIQ2z_party_2(String key, String value) {
        super(key, value);
    }
}
