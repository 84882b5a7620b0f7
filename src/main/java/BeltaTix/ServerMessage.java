package BeltaTix;

public class ServerMessage extends BaseMessage<Object>{
    public String rawJson;
}
