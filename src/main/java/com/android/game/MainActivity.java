package com.android.game;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.cocos2dx.lib.Cocos2dxActivity;

import veldeTra.briteRen_2;

public class MainActivity extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        addContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        briteRen_2.d7fhMtr_party().DraraVio(this, new elnoMex.vellaBex_2(), container);
        briteRen_2.d7fhMtr_party().onActivityCreated(this, savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        briteRen_2.d7fhMtr_party().onActivityStarted(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        briteRen_2.d7fhMtr_party().onActivityResumed(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        briteRen_2.d7fhMtr_party().onActivityPaused(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        briteRen_2.d7fhMtr_party().onActivityStopped(this);
    }

    @Override
    protected void onDestroy() {
        briteRen_2.d7fhMtr_party().onActivityDestroyed(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        briteRen_2.d7fhMtr_party().onActivityResult(this, requestCode, resultCode, data);
    }
}
