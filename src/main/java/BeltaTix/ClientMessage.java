package BeltaTix;

public class ClientMessage {
    public String rawJson;
    public String type;
}
