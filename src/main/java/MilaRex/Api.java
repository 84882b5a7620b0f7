/*
 * Sends HTTP requests through OkHttp and either returns response bodies as strings or hands
 * responses to a caller's Callback. Each method builds a new OkHttpClient per call, and the
 * methods share no state. The blocking methods fetch and post return null on failure, after
 * printing the stack trace and reporting the URL and error through Tracker.report with the context
 * from AppContext.getContext(). The async methods only print exceptions raised while building or
 * enqueuing, and leave the outcome of the call itself to the Callback.
 */
package MilaRex;

import java.io.IOException;

import drateTro.AppContext;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Api {
    /**
     * Blocks the calling thread until the response arrives. The body is read whatever the status
     * code, so an error page still comes back as text, and try-with-resources closes the response
     * after reading.
     */
    public static String fetch(final String url) {
        String result = null;
        try {
            final OkHttpClient client = new OkHttpClient();
            final Request request = new Request.Builder().url(url).build();
            try (final Response response = client.newCall(request).execute()) {
                result = response.body().string();
            }
            catch (Exception e) {
                e.printStackTrace();
                Tracker.report(AppContext.getContext(), DraraVio.XorUtil.xorString(new byte[]{}, "") + url + DraraVio.XorUtil.xorString(new byte[]{}, "") + e.getMessage());
            }
        }
        catch (Exception e2) {
            e2.printStackTrace();
        }
        return result;
    }

    /**
     * enqueue runs the call on OkHttp's dispatcher threads and returns at once. An invalid URL
     * throws from Request.Builder.url before enqueue, so the callback is never called and the
     * error is only printed.
     */
    public static void fetchAsync(final String url, final Callback callback) {
        try {
            final OkHttpClient client = new OkHttpClient();
            final Request request = new Request.Builder().url(url).build();
            client.newCall(request).enqueue(callback);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String post(final String url, final String json) {
        String result = null;
        try {
            final OkHttpClient client = new OkHttpClient();
            // The body's media type comes from DraraVio.XorUtil.xorString, and json is sent as
            // given.
            final RequestBody requestBody = RequestBody.create(MediaType.parse(DraraVio.XorUtil.xorString(new byte[]{}, "")), json);
            final Request request = new Request.Builder().url(url).post(requestBody).build();
            try {
                final Response response = client.newCall(request).execute();
                // A non-2xx status is reported here with the URL. The IOException thrown next
                // lands in the catch below, which reports again with its message and leaves result
                // null.
                if (!response.isSuccessful()) {
                    Tracker.report(AppContext.getContext(), DraraVio.XorUtil.xorString(new byte[]{}, "") + url);
                    throw new IOException(DraraVio.XorUtil.xorString(new byte[]{}, "") + response);
                }
                result = response.body().string();
            }
            catch (Exception e) {
                e.printStackTrace();
                Tracker.report(AppContext.getContext(), DraraVio.XorUtil.xorString(new byte[]{}, "") + url + DraraVio.XorUtil.xorString(new byte[]{}, "") + e.getMessage());
                result = null;
            }
        }
        catch (Exception e2) {
            e2.printStackTrace();
            result = null;
        }
        return result;
    }

    public static void postAsync(final String url, final Callback callback) {
        try {
            DraraVio.XorUtil.xorString(new byte[]{}, "");
            final OkHttpClient client = new OkHttpClient();
            MediaType.parse(DraraVio.XorUtil.xorString(new byte[]{}, ""));
            // The request carries an empty form body, so the POST sends no fields, and the reply
            // goes only to callback.
            final FormBody requestBody = new FormBody.Builder().build();
            final Request request = new Request.Builder().url(url).post(requestBody).build();
            try {
                client.newCall(request).enqueue(callback);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
