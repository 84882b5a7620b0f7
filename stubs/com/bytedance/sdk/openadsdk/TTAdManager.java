// Stand-in for the Pangle SDK (mediated by MAX): only its version is read.
package com.bytedance.sdk.openadsdk;

public class TTAdManager {
    public String getSDKVersion() { return "5.9.0.8"; }
}
