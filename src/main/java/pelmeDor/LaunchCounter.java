/*
 * Counts calls on one shared instance and sends a tracking event through AdjustHelper only on the
 * first call.
 */
package pelmeDor;

public class LaunchCounter {

    /**
     * Created eagerly, and the private constructor keeps it the only instance.
     */
    private static final LaunchCounter INSTANCE = new LaunchCounter();

    private long counter = 0;

    private LaunchCounter() { }

    public static LaunchCounter getInstance() {
        return INSTANCE;
    }

    public void count() {
        counter++;
        // Reported only on the first call
        if (counter == 1) {
            com.appsflyer.AdjustHelper.trackEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""));
        }
    }
}
