package com.appsflyer;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Holds the Gson instance the SDK parses and writes its messages with.
 */
public class GsonHolder {

    private static Gson gson = new Gson();

    public static void init(Application application, boolean debug) {
        GsonBuilder builder = new GsonBuilder();
        if (debug) {
            builder.setPrettyPrinting();
        }
        gson = builder.create();
    }

    public static Gson getGson() {
        return gson;
    }
}
