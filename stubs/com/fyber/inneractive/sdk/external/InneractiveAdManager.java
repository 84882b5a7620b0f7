// Stand-in for the Fyber (DT Exchange) SDK (mediated by MAX): only its version is read.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdManager {
    public static String getVersion() { return "8.2.7"; }
}
