/*
 * Delivers events from the native side to the Cocos engine as a script string evaluated on the
 * game thread. Nothing is sent until ActivityBridge reports the engine ready. Only a CocosActivity
 * host gets the script, and each refusal returns false.
 */
package elnoMex;

import android.util.Log;

import com.cocos.lib.CocosActivity;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

import veldeTra.ActivityBridge;
import veldeTra.BaseEngineCallback;

public class CocosCallback extends BaseEngineCallback{
    private final String baseScript = DraraVio.XorUtil.xorString(new byte[]{}, "");

    @Override
    protected boolean sendToEngine(final String eventName, final String data) {
        if (!ActivityBridge.getInstance().engineReady) {
            Log.e(DraraVio.XorUtil.xorString(new byte[]{}, ""),
                    DraraVio.XorUtil.xorString(new byte[]{}, ""));
            return false;
        }
        // The script is built on the calling thread by joining fixed pieces with the event name
        // and the data exactly as given.
        final String script = DraraVio.XorUtil.xorString(new byte[]{}, "") + eventName + DraraVio.XorUtil.xorString(new byte[]{}, "") + data
                + DraraVio.XorUtil.xorString(new byte[]{}, "");
        if (ActivityBridge.getInstance().getActivity() instanceof CocosActivity) {
            // The script is only queued here, so true means it was handed to the game thread, not
            // that it has already run.
            CocosHelper.runOnGameThread(new Runnable() {
                @Override
                public void run() {
                    CocosJavascriptJavaBridge.evalString(script);
                }
            });
            return true;
        }
        return false;
    }
}
