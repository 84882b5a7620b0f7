/*
 * Stand-in for the repackaged Glide Options (decoder options; no option is read here).
 */
package com.appsflyer.glide.load;

public final class Options {
}
