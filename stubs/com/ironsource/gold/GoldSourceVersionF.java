// Stand-in for IronSource GoldSource (absent vendor code, debug builds only): keeps its settings and app key.
package com.ironsource.gold;

import com.ironsource.conf.DebugSettings;

public class GoldSourceVersionF {
    private static final GoldSourceVersionF INSTANCE = new GoldSourceVersionF();
    private DebugSettings debugSettings;
    private String appKey;

    public static GoldSourceVersionF getInstance() { return INSTANCE; }

    public GoldSourceVersionF setDebugSettings(DebugSettings debugSettings) {
        this.debugSettings = debugSettings;
        return this;
    }

    public void initialize(String name, String appKey) { this.appKey = appKey; }
}
