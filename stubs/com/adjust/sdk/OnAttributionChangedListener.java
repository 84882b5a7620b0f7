// Stand-in for the Adjust Android SDK (com.adjust.sdk): attribution callback.
package com.adjust.sdk;

public interface OnAttributionChangedListener {
    void onAttributionChanged(AdjustAttribution attribution);
}
