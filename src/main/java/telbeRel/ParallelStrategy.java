/*
 * Opens a RaceSocket for every entry at once and lets the first one to open win, passing it to the
 * selector's onSuccess. Each open increments finishedCount and gives the entry the next rank,
 * while closes and failures run updateState and checkCompleted. Once its condition holds,
 * updateState runs a single time: it writes rank-based weights into each entry's history, cancels
 * every non-winner and saves the selector.
 */
package telbeRel;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import androidx.annotation.Nullable;

public class ParallelStrategy extends Strategy {
    /**
     * Number of sockets that have opened so far; it is also subtracted in the weight formula.
     */
    private int finishedCount;
    /**
     * Latch so the weighting, cancelling and saving happen at most once.
     */
    private boolean finished;
    private int rankCounter = 0;

    @Override
    String getName() {
        return DraraVio.XorUtil.xorString(new byte[]{}, "");
    }

    ParallelStrategy(UrlSelector selector) {
        super(selector);
    }

    WebSocketListener requestListener = new WebSocketListener() {
        @Override
        public void onClosed(WebSocket task, int code, String data) {
            updateState();
            checkCompleted();
        }

        @Override
        public void onFailure(WebSocket task, Throwable t, @Nullable Response result) {
            updateState();
            checkCompleted();
        }

        @Override
        public void onOpen(WebSocket task, Response response) {
            for (int i = 0; i < entries.length; i++) {
                Entry entry = entries[i];
                if (entry == null || entry.request == null) continue;
                if (entry.request == task) {
                    finishedCount++;
                    // Ranks start at 1 in opening order; 0 means the entry never opened.
                    entry.rank = ++rankCounter;
                    // the first response wins
                    if (!resolved) {
                        resolved = true;
                        winner = entry;
                        try {
                            ((RaceSocket) task).onChosen();
                        } catch (Exception e) {
                        }
                        selector.onSuccess(ParallelStrategy.this, (RaceSocket) task, response);
                    }
                }

            }
            updateState();
        }
    };

    /**
     * Counts entries whose socket is in state fzuqM84_party and finishes when none are, or when
     * the race is resolved and at most one is.
     */
    private void updateState() {
        if (finished) return;
        int finsihed = 0;
        for (Entry entry : entries) {
            if (entry.request.getState() == RaceSocket.State.fzuqM84_party) {
                finsihed++;
            }
        }
        if ((resolved && finsihed <= 1) || finsihed == 0) {
            finished = true;
            for (Entry entry : entries) {
                // weight derived from the order in which the entry responded
                if (entry.rank != 0 && entry.rank != entries.length) {
                    entry.history.setWeight(entries.length * 2 - entry.rank - finishedCount - 1);
                }
                if (entry != winner) {
                    entry.request.cancel();
                }
            }
            selector.save();
        }
    }

    @Override
    public void prepare() {
        super.prepare();
        // Sockets are created after sorting, and the listener finds an entry by comparing its
        // socket with the callback's socket.
        for (Entry e : entries) {
            e.request = new RaceSocket(e.url, requestListener);
        }
    }
}
