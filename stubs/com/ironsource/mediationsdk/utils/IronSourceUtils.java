// Stand-in for the ironSource SDK (mediated by MAX): only its version is read.
package com.ironsource.mediationsdk.utils;

public class IronSourceUtils {
    public static String getSDKVersion() { return "8.3.0"; }
}
