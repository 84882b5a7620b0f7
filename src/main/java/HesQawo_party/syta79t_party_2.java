package HesQawo_party;

/**
 * 立即发送的事件: key 和参数
 */
public class syta79t_party_2 extends briteRen_2 {

    public syta79t_party_2(String key, String value) {
        super(key, value);
    }
}
