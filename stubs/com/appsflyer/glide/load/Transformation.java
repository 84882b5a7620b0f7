/*
 * Stand-in for the repackaged Glide Transformation interface (transform, updateDiskCacheKey).
 */
package com.appsflyer.glide.load;

import android.content.Context;

import com.appsflyer.glide.load.engine.Resource;

import java.security.MessageDigest;

public interface Transformation<T> {
    Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);

    void updateDiskCacheKey(MessageDigest messageDigest);
}
