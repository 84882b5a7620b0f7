/*
 * Stand-in for the repackaged Glide ResourceDecoder interface (decode, handles).
 */
package com.appsflyer.glide.load;

import com.appsflyer.glide.load.engine.Resource;

import java.io.IOException;

public interface ResourceDecoder<T, Z> {
    Resource<Z> decode(T source, int width, int height, Options options) throws IOException;

    boolean handles(T source, Options options) throws IOException;
}
