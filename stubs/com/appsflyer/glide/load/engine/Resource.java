/*
 * Stand-in for the repackaged Glide Resource interface (getResourceClass).
 */
package com.appsflyer.glide.load.engine;

public interface Resource<Z> {
    Class<Z> getResourceClass();

    Z get();

    int getSize();

    void recycle();
}
