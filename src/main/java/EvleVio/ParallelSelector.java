/*
 * Opens a WebSocket to every candidate URL at once, and the first one to open becomes the winner
 * reported to the resolver. Every socket that opens also gets an arrival rank. Once a winner
 * exists and at most one socket is still in the counted state, or none is, finish turns those
 * ranks into endpoint weights, cancels every non-winner and saves. Close and failure events run
 * the same finish check and then ask the base class whether all candidates failed.
 */
package EvleVio;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import androidx.annotation.Nullable;

public class ParallelSelector extends ProbeSelector {

    /**
     * Arrival order of opened sockets, so the first socket to open gets rank 1.
     */
    private int rankCounter = 0;
    /**
     * Also feeds the weight formula in finish, which lowers every ranked weight as more sockets
     * succeed.
     */
    private int successCount;  //成功的个数
    /**
     * Ensures the weight update, cancellation and save in finish happen only once, even though
     * every listener event calls finish.
     */
    private boolean finished;

    @Override
    String getName()
    {
        return DraraVio.XorUtil.xorString(new byte[]{}, "");
    }

    WebSocketListener listener = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket request, Response response) {
            for (int i = 0; i < candidates.length; i++) {
                Candidate c = candidates[i];
                // Matches by identity because one listener is shared by all candidate sockets.
                if (c != null && c.request != null && c.request == request) {
                    successCount++;
                    c.rank = ++rankCounter;

                    // Only the first open is selected, but later opens still received a rank above
                    // for weighting.
                    if (!done) {
                        done = true;
                        winner = c;
                        try {
                            ((CandidateSocket) request).markSelected();
                        } catch (Exception e) {
                        }
                        resolver.onSelected(ParallelSelector.this, (CandidateSocket) request, response);
                    }
                }
            }
            finish();
        }

        @Override
        public void onClosed(WebSocket request, int code, String errmsg) {
            finish();
            checkAllFailed();
        }

        @Override
        public void onFailure(WebSocket request, Throwable throwable, @Nullable Response response) {
            finish();
            checkAllFailed();
        }
    };

    private void finish()
    {
        if (this.finished)
        {
            return;
        }
        int count = 0;
        for (Candidate c : this.candidates) {
            if (c.request.getState() == CandidateSocket.State.FVOwEHg_party) {
                count++;
            }
        }
        // && binds tighter than ||, so this finishes when there is a winner and at most one socket
        // is still in the counted state, or when no socket is.
        if (done && count <= 1 || count == 0) {
            this.finished = true;

            for (Candidate c: this.candidates) {
                // Example with 3 candidates and successCount 2: rank 1 gets 3*2-1-2-1 = 2 and rank
                // 2 gets 1. A rank equal to the candidate count, or a rank of 0 (never opened),
                // leaves the weight unchanged.
                if (c.rank != 0 && c.rank != this.candidates.length) {
                    c.endpoint.setWeight(this.candidates.length * 2 - c.rank - this.successCount - 1);
                }
                if (c != this.winner) {
                    c.request.cancel();
                }
            }
            this.resolver.save();
        }
    }

    ParallelSelector(UrlResolver resolver)
    {
        super(resolver);
    }

    @Override
    public void start() {
        super.start();
        for (Candidate c: this.candidates)
        {
            // Runs after super.start has built and sorted the candidates. Each candidate gets its
            // own socket, and all of them share the one listener.
            c.request = new CandidateSocket(c.url, listener);
        }
    }
}
