// Stand-in for IronSource GoldSource's debug settings (absent vendor code, debug builds only).
package com.ironsource.conf;

public class DebugSettings {
    private boolean assetsDex;
    private boolean devicePkgsDisable;

    public static Builder builder() { return new Builder(); }

    public static class Builder {
        private final DebugSettings settings = new DebugSettings();

        public Builder setAssetsDex(boolean assetsDex) {
            settings.assetsDex = assetsDex;
            return this;
        }

        public Builder setDevicePkgsDisable(boolean devicePkgsDisable) {
            settings.devicePkgsDisable = devicePkgsDisable;
            return this;
        }

        public DebugSettings build() { return settings; }
    }
}
