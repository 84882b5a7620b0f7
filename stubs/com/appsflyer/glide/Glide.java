/*
 * Stand-in for the repackaged Glide entry point (Glide.with): with(context) gives a request manager
 * whose load(url).into(imageView) really downloads and shows the image.
 */
package com.appsflyer.glide;

import android.content.Context;

public final class Glide {
    private Glide() {
    }

    public static RequestManager with(Context context) {
        return new RequestManager();
    }
}
