package BeltaTix;

/**
 * 通信消息通用属性
 */
public class vZBHAWt_party_2<T> {
    @evveVel.OoNmyYS_party_2("")
    public String requestId;
    @evveVel.OoNmyYS_party_2("")
    public T data;
    @evveVel.OoNmyYS_party_2("")
    public String type;
}
