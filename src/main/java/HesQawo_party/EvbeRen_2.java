package HesQawo_party;

/**
 * 状态事件: key 和字符串值
 */
public class EvbeRen_2 extends briteRen_2 {

    public EvbeRen_2(String key, String value) {
        super(key, value);
    }
}
