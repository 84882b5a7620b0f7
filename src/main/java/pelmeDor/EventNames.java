/*
 * Defines the string constant app_launch as an event name.
 */
package pelmeDor;

public class EventNames {
    public static final String APP_LAUNCH = "app_launch";
}
