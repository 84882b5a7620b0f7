/*
 * Untyped payload, plus the raw text it was parsed from.
 */
package BeltaTix;

public class ServerMessage extends BaseMessage<Object>{
    public String RWL4ioB_party;
}
