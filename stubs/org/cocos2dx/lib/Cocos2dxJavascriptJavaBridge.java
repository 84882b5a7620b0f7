// Stand-in for Cocos2d-x's Cocos2dxJavascriptJavaBridge: there is no JS engine here, so each script handed to it
// is kept, in order, as the engine would receive it.
package org.cocos2dx.lib;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Cocos2dxJavascriptJavaBridge {
    public static final List<String> scripts = new ArrayList<>();

    public static int evalString(String script) {
        scripts.add(script);
        Log.i("Cocos2dx", "evalString " + script);
        return 0;
    }
}
