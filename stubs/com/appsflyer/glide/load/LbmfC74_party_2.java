package com.appsflyer.glide.load;

/**
 * Stand-in for the repackaged Glide Options (decoder options; no option is read here).
 */
public final class LbmfC74_party_2 {
}
