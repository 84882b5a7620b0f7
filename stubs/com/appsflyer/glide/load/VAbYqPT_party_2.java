/*
 * Stand-in for the repackaged Glide ResourceDecoder interface (decode, handles).
 */
package com.appsflyer.glide.load;

import com.appsflyer.glide.load.engine.vpqAyHN_party_2;

import java.io.IOException;

public interface VAbYqPT_party_2<T, Z> {
    vpqAyHN_party_2<Z> DraraVio(T source, int width, int height, LbmfC74_party_2 options) throws IOException;

    boolean DraraVio(T source, LbmfC74_party_2 options) throws IOException;
}
