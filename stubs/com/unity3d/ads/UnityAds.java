// Stand-in for the Unity Ads SDK (mediated by MAX): only its version is read.
package com.unity3d.ads;

public class UnityAds {
    public static String getVersion() { return "4.12.2"; }
}
