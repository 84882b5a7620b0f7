/*
 * Holds string key constants, each prefixed KEY_ADJUST_, for Adjust attribution fields such as
 * network, attribution time and OAID.
 */
package pelmeDor;

public class AdjustKeys {
    public static final String NO_ORGANIC_NETWORK = "KEY_ADJUST_NO_ORGANIC_NETWORK";
    public static final String NETWORK = "KEY_ADJUST_NETWORK";
    public static final String ATTRIBUTION_TIME = "KEY_ADJUST_ATTRIBUTION_TIME";
    public static final String RD_TYPE = "KEY_ADJUST_RD_TYPE";
    public static final String OAID = "KEY_ADJUST_OAID";
}
