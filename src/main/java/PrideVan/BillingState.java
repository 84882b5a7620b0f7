/*
 * Mutable static fields shared across the SDK; extra starts as empty, never null.
 */
package PrideVan;

import android.app.Activity;

public class BillingState {
    public static Activity activity;
    public static BillingListener listener;

    public static String extra = "";
}
