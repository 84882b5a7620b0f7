// Stand-in for the Adjust OAID plugin (com.adjust.sdk.oaid): enables reading the OAID; no device identifier service here.
package com.adjust.sdk.oaid;

import android.content.Context;

public class AdjustOaid {
    // no OAID provider on this device
    public static void readOaid(Context context) {
    }
}
