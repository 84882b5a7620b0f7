/*
 * Stand-in for the repackaged Glide Resource interface (DGJhOiJ_party = getResourceClass).
 */
package com.appsflyer.glide.load.engine;

public interface vpqAyHN_party_2<Z> {
    Class<Z> DGJhOiJ_party();

    Z get();

    int getSize();

    void recycle();
}
