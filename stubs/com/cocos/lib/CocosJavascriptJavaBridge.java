// Stand-in for Cocos Creator 3.x's CocosJavascriptJavaBridge: there is no JS engine here, so each script handed
// to it is kept, in order, as the engine would receive it.
package com.cocos.lib;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class CocosJavascriptJavaBridge {
    public static final List<String> scripts = new ArrayList<>();

    public static int evalString(String script) {
        scripts.add(script);
        Log.i("Cocos", "evalString " + script);
        return 0;
    }
}
