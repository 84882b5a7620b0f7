/*
 * Stand-in for the repackaged Glide RequestManager: load(url).
 */
package com.appsflyer.glide;

public final class RequestManager {
    public RequestBuilder load(String url) {
        return new RequestBuilder(url);
    }
}
