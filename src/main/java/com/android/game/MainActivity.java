/*
 * Cocos2d-x game activity that forwards each lifecycle callback and each activity result to the
 * ActivityBridge singleton. onCreate first adds a full-screen FrameLayout and attaches the bridge
 * to the activity, that container and a Cocos2dxCallback. Only then does it report
 * onActivityCreated, so the bridge holds the activity before this and every later callback
 * arrives.
 */
package com.android.game;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.cocos2dx.lib.Cocos2dxActivity;

import veldeTra.ActivityBridge;

public class MainActivity extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // addContentView layers the container over the engine's own view rather than replacing it.
        addContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ActivityBridge.getInstance().attach(this, new elnoMex.Cocos2dxCallback(), container);
        ActivityBridge.getInstance().onActivityCreated(this, savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ActivityBridge.getInstance().onActivityStarted(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityBridge.getInstance().onActivityResumed(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ActivityBridge.getInstance().onActivityPaused(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ActivityBridge.getInstance().onActivityStopped(this);
    }

    @Override
    protected void onDestroy() {
        // The bridge is notified before super.onDestroy, unlike the other callbacks, so it sees
        // the activity before the base class tears it down.
        ActivityBridge.getInstance().onActivityDestroyed(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityBridge.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }
}
