// Stand-in for the LayaAir engine's Java->JS bridge (layaair.game.browser.ExportJavaFunction): there is no JS
// runtime here, so each answer to a script's callback is kept, in order, as the engine would receive it.
package layaair.game.browser;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ExportJavaFunction {
    /** Answers received by the engine: {callback, method, value}. */
    public static final List<Object[]> received = new ArrayList<>();

    public static void CallBackToJS(Object callback, String method, Object value) {
        received.add(new Object[]{callback, method, value});
        Log.i("LayaAir", "CallBackToJS " + callback + " " + method + " " + value);
    }
}
