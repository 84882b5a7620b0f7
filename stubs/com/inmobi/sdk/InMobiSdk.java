// Stand-in for the InMobi SDK (mediated by MAX): only its version is read.
package com.inmobi.sdk;

public class InMobiSdk {
    public static String getVersion() { return "10.7.5"; }
}
