// Stand-in for the Cocos2d-x / Creator 2.x host activity (org.cocos2dx.lib.Cocos2dxActivity): a plain Activity
// without the engine; its GL thread is the main thread here.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
