/*
 * Holds one process-wide Context, set by init and returned by getContext (null before init), plus
 * a Handler bound to the main thread's Looper.
 */
package drateTro;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * AppContext saves the context passed to init.
 */

public class AppContext {
    private static Context context;

    // 主线程的Handler
    private final static Handler HANDLER = new Handler(Looper.getMainLooper());

    public static Context getContext() {
        return context;
    }

    public static Handler getHandler() {
        return HANDLER;
    }

    public static void init(Context ctx) {
        context = ctx;
    }
}
