/*
 * Application subclass that runs AppInitializer once, at process start, before any activity is
 * created.
 */
package com.android.game;

import android.app.Application;

import torriVel.AppInitializer;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppInitializer.getInstance().init(this);
    }
}
