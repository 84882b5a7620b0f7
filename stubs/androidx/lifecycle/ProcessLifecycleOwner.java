// Stand-in for androidx.lifecycle:lifecycle-process (androidx.lifecycle.ProcessLifecycleOwner), whose AAR needs
// lifecycle-runtime and androidx.startup: the lifecycle of the whole app process. ON_CREATE once, ON_START when the
// first activity starts, ON_RESUME/ON_PAUSE as activities resume and pause, ON_STOP when the last one stops.
// ProcessLifecycleOwnerInitializer (a provider in the manifest) hooks it to the application at start.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public class ProcessLifecycleOwner implements LifecycleOwner {
    private static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();

    private final ProcessLifecycle lifecycle = new ProcessLifecycle();
    private int startedCount;
    private int resumedCount;
    private Application attached;

    private ProcessLifecycleOwner() {
    }

    public static LifecycleOwner get() {
        return INSTANCE;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    static void init(Context context) {
        INSTANCE.attach((Application) context.getApplicationContext());
    }

    private void attach(Application application) {
        if (attached == application) {
            return;
        }
        attached = application;
        startedCount = 0;
        resumedCount = 0;
        lifecycle.dispatch(Lifecycle.Event.ON_CREATE, Lifecycle.State.CREATED);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }

            public void onActivityStarted(Activity activity) {
                if (++startedCount == 1) {
                    lifecycle.dispatch(Lifecycle.Event.ON_START, Lifecycle.State.STARTED);
                }
            }

            public void onActivityResumed(Activity activity) {
                if (++resumedCount == 1) {
                    lifecycle.dispatch(Lifecycle.Event.ON_RESUME, Lifecycle.State.RESUMED);
                }
            }

            public void onActivityPaused(Activity activity) {
                // ON_PAUSE here, and ON_STOP below, go out as soon as the count reaches zero. The
                // real ProcessLifecycleOwner holds both back for a short delay, so an activity
                // recreated on a configuration change doesn't pause and stop the whole process
                // lifecycle.
                if (--resumedCount == 0) {
                    lifecycle.dispatch(Lifecycle.Event.ON_PAUSE, Lifecycle.State.STARTED);
                }
            }

            public void onActivityStopped(Activity activity) {
                if (--startedCount == 0) {
                    lifecycle.dispatch(Lifecycle.Event.ON_STOP, Lifecycle.State.CREATED);
                }
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

            public void onActivityDestroyed(Activity activity) { }
        });
    }

    private class ProcessLifecycle extends Lifecycle {
        private final Map<LifecycleObserver, LifecycleEventObserver> observers = new LinkedHashMap<>();
        private State state = State.INITIALIZED;

        @Override
        public void addObserver(LifecycleObserver observer) {
            if (observers.containsKey(observer)) {
                return;
            }
            LifecycleEventObserver eventObserver = Lifecycling.lifecycleEventObserver(observer);
            observers.put(observer, eventObserver);
            // A new observer is brought up to the current state, as the real registry does.
            if (state.isAtLeast(State.CREATED)) {
                eventObserver.onStateChanged(ProcessLifecycleOwner.this, Event.ON_CREATE);
            }
            if (state.isAtLeast(State.STARTED)) {
                eventObserver.onStateChanged(ProcessLifecycleOwner.this, Event.ON_START);
            }
            if (state.isAtLeast(State.RESUMED)) {
                eventObserver.onStateChanged(ProcessLifecycleOwner.this, Event.ON_RESUME);
            }
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public State getCurrentState() {
            return state;
        }

        void dispatch(Event event, State newState) {
            state = newState;
            for (LifecycleEventObserver observer : observers.values().toArray(new LifecycleEventObserver[0])) {
                observer.onStateChanged(ProcessLifecycleOwner.this, event);
            }
        }
    }
}
