/*
 * Holds one Pomelo message as its raw JSON text together with its route.
 */
package shuZAUt_party;

public class PomeloMessage {
    public String rawJson;
    public String route;
}
