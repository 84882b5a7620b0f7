/*
 * Stand-in for the repackaged Glide RequestBuilder: into(imageView). Fetches the url
 * with OkHttp off the main thread, decodes it with BitmapFactory and sets it on the view on the main thread.
 */
package com.appsflyer.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class RequestBuilder {
    private static final String TAG = "GlideStandIn";
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String url;

    RequestBuilder(String url) {
        this.url = url;
    }

    /**
     * Caches nothing and returns nothing, unlike Glide, which caches loaded images and returns the
     * view target.
     */
    public void into(ImageView view) {
        final WeakReference<ImageView> target = new WeakReference<>(view);
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            Log.w(TAG, "bad url " + url, e);
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.w(TAG, "load failed " + url, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        Log.w(TAG, "load failed " + url + " " + response.code());
                        return;
                    }
                    byte[] bytes = body.bytes();
                    final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    if (bitmap == null) {
                        Log.w(TAG, "not an image " + url);
                        return;
                    }
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ImageView v = target.get();
                            if (v != null) {
                                v.setImageBitmap(bitmap);
                            }
                        }
                    });
                }
            }
        });
    }
}
