/*
 * Callback type through which a referrer URL string is handed to a listener.
 */
package lorvaRa;

/**
 * A single method, so an implementation can be written as a lambda.
 */
public interface ReferrerListener {
    void onReferrerReceived(String referrerUrl);
}
