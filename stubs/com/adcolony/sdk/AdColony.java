// Stand-in for the AdColony SDK (mediated by MAX): only its version is read.
package com.adcolony.sdk;

public class AdColony {
    public static String getSDKVersion() { return "4.8.0"; }
}
