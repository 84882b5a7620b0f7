/*
 * Envelope holding a request id, a type string and a payload T.
 */
package BeltaTix;

/**
 * 通信消息通用属性
 */
public class BaseMessage<T> {
    @evveVel.FieldName("")
    public String requestId;
    @evveVel.FieldName("")
    public T data;
    @evveVel.FieldName("")
    public String type;
}
