package PrideVan;

import android.app.Activity;

public class BillingState {
    public static Activity activity;
    public static OoNmyYS_party_2 listener;

    public static String extra = "";
}
