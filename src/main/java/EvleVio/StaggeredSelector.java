/*
 * Starts candidate sockets one at a time in weight order, with growing delays posted on the main
 * looper, and takes the first to open as the winner. On that first open it stops further starts,
 * cancels and clears every other started candidate, weights the winner's endpoint by its start
 * position, saves and reports the selection. Close and failure events only ask the base class
 * whether all candidates failed.
 */
package EvleVio;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import android.os.Handler;
import android.os.Looper;

public class StaggeredSelector extends ProbeSelector {

    /**
     * Index of the next candidate to start. It is shared between start and the posted runnable.
     */
    private int nextIndex = 0;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    String getName() {
        return DraraVio.XorUtil.xorString(new byte[]{}, "");
    }

    WebSocketListener listener = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket request, Response response) {
            if (!done) {
                done = true;
                // Dropping the pending callback keeps any not-yet-started candidate from being
                // opened after a winner exists.
                mHandler.removeCallbacks(mRunnable);
                for (int i = 0; i < candidates.length; i++) {
                    Candidate c = candidates[i];
                    if (c != null && c.request != null) {
                        if (c.request == request)
                        {
                            winner = c;
                            if (c.staggerIndex != 0)
                            {
                                // Example: the candidate started third (staggerIndex 2) gets
                                // weight 2*3-1 = 5. The first-started candidate keeps its weight.
                                c.endpoint.setWeight(c.staggerIndex * 3 - 1);
                            }
                        }
                        else
                        {
                            //释放资源
                            c.request.cancel();
                            // Candidates that were never started have a null request, so they stay
                            // in the array untouched.
                            candidates[i] = null;
                        }
                    }
                }
                resolver.save();
                try {
                    if (request instanceof CandidateSocket)
                    {
                        ((CandidateSocket)request).markSelected();
                    }
                } catch (Exception e)
                {

                }
                resolver.onSelected(StaggeredSelector.this, (CandidateSocket)request, response);
            }
        }

        @Override
        public void onClosed(WebSocket request, int code, String errmsg) {
            checkAllFailed();
        }

        @Override
        public void onFailure(WebSocket request, Throwable throwable, Response response) {
            checkAllFailed();
        }
    };
    // 逐个启动请求, 每次间隔递增
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // With an empty URL list this is 0 > -1, so nothing is started.
            if (nextIndex > candidates.length - 1) {
                return;
            }
            Candidate c = candidates[nextIndex];
            c.staggerIndex = nextIndex;
            c.request = new CandidateSocket(c.url, listener);
            if (nextIndex < candidates.length - 1) {
                nextIndex++;
                // Example: after index 0 starts, nextIndex becomes 1 and index 1 starts 2 s later;
                // index 2 follows 3 s after that.
                mHandler.postDelayed(mRunnable, (nextIndex + 1) * 1000L);
            }
        }
    };

    StaggeredSelector(UrlResolver resolver) {
        super(resolver);
    }

    @Override
    public void start() {
        super.start();
        // The first candidate starts synchronously on the caller's thread; later ones run from the
        // main-looper handler.
        this.mRunnable.run();
    }
}
