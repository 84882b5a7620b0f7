/*
 * Stand-in for the repackaged Glide Transformation interface (transform, updateDiskCacheKey).
 */
package com.appsflyer.glide.load;

import android.content.Context;

import com.appsflyer.glide.load.engine.vpqAyHN_party_2;

import java.security.MessageDigest;

public interface fQBdDrr_party_2<T> {
    vpqAyHN_party_2<T> DraraVio(Context context, vpqAyHN_party_2<T> resource, int outWidth, int outHeight);

    void DraraVio(MessageDigest messageDigest);
}
