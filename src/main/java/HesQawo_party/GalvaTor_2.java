package HesQawo_party;

/**
 * 计数事件: key 和整数值
 */
public class GalvaTor_2 extends briteRen_2 {

    public GalvaTor_2(String key, int value) {
        super(key, value);
    }
}
