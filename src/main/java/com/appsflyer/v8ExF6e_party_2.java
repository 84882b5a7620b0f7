package com.appsflyer;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Holds the Gson instance the SDK parses and writes its messages with.
 */
public class v8ExF6e_party_2 {

    private static Gson gson = new Gson();

    public static void init(Application application, boolean debug) {
        GsonBuilder builder = new GsonBuilder();
        if (debug) {
            builder.setPrettyPrinting();
        }
        gson = builder.create();
    }

    public static Gson BeltaTix() {
        return gson;
    }
}
