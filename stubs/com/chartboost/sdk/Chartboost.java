// Stand-in for the Chartboost SDK (mediated by MAX): only its version is read.
package com.chartboost.sdk;

public class Chartboost {
    public static String getSDKVersion() { return "9.7.0"; }
}
