/*
 * Single-party reply whose payload has exactly the fields of PartyListResponse.Party.
 */
package zaltaRix;

public class PartyResponse extends BeltaTix.BaseMessage<PartyResponse.Data> {
    public static class Data extends PartyListResponse.Party {
    }
}
