// Stand-in for the Tapjoy SDK (mediated by MAX): only its version is read.
package com.tapjoy;

public class Tapjoy {
    public static String getVersion() { return "13.4.1"; }
}
