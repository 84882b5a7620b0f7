/*
 * Starts one RaceSocket at a time in score order, with a longer delay before each later one on the
 * main looper, and takes the first socket to open as the winner. On that win it stops further
 * launches, cancels and nulls the other entries, and records a weight for the winner based on its
 * launch position. It then saves the selector and reports to it. Closes and failures only run
 * checkCompleted.
 */
package telbeRel;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import android.os.Handler;
import android.os.Looper;

public class StaggeredStrategy extends Strategy {
    /**
     * Bound to the main looper, so delayed launches run on the main thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    StaggeredStrategy(UrlSelector selector) {
        super(selector);
    }

    WebSocketListener requestListener = new WebSocketListener() {
        @Override
        public void onClosed(WebSocket task, int code, String data) {
            checkCompleted();
        }

        @Override
        public void onFailure(WebSocket task, Throwable t, Response result) {
            checkCompleted();
        }

        @Override
        public void onOpen(WebSocket task, Response response) {
            if (!resolved) {
                resolved = true;

                // Without this, pending launches would keep opening sockets after a winner is
                // chosen.
                mHandler.removeCallbacks(mRunnable);

                // keep the winner, cancel and drop all other requests
                for (int i = 0; i < entries.length; i++) {
                    Entry entry = entries[i];
                    if (entry != null && entry.request != null) {
                        if (entry.request == task) {
                            winner = entry;
                            if (entry.index != 0) {
                                // The weight grows with how late the winner was launched: index 1
                                // gives 2, index 2 gives 5. A winner at index 0 keeps the zero
                                // weight.
                                entry.history.setWeight(entry.index * 3 - 1);
                            }
                        } else {
                            entry.request.cancel();
                            // Once the others are null, checkCompleted can count every entry only
                            // when there was a single one.
                            entries[i] = null;
                        }
                    }
                }

                selector.save();

                try {
                    if (task instanceof RaceSocket) {
                        ((RaceSocket) task).onChosen();
                    }
                } catch (Exception e) {
                }
                selector.onSuccess(StaggeredStrategy.this, (RaceSocket) task, response);
            }
        }
    };

    private int nextIndex = 0;
    // starts the requests one after another with a growing delay
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (nextIndex > entries.length - 1) return;
            Entry entry = entries[nextIndex];
            entry.index = nextIndex;
            entry.request = new RaceSocket(entry.url, requestListener);
            // The last entry schedules nothing more.
            if (nextIndex >= entries.length - 1) return;
            nextIndex++;
            // With four entries, entry 0 starts in prepare, entry 1 2 s later, entry 2 3 s after
            // that and entry 3 4 s after that.
            mHandler.postDelayed(this, (nextIndex + 1) * 1000L);
        }
    };

    @Override
    String getName() {
        return DraraVio.XorUtil.xorString(new byte[]{}, "");
    }

    @Override
    public void prepare() {
        super.prepare();
        // Runs the first launch synchronously, before any delay.
        mRunnable.run();
    }
}
