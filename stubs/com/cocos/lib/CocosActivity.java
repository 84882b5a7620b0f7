// Stand-in for the Cocos Creator 3.x host activity (com.cocos.lib.CocosActivity): a plain Activity without the engine.
package com.cocos.lib;

import android.app.Activity;

public class CocosActivity extends Activity {
}
