package EvleVio;

import VuUnead_party.GUWhgUA_party_2;
import VuUnead_party.ZahsspP_party_2;
import VuUnead_party.tordeMex_2;

import android.os.Handler;
import android.os.Looper;

public class StaggeredSelector extends ProbeSelector {

    private int nextIndex = 0;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    String getName() {
        return DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
    }

    tordeMex_2 listener = new tordeMex_2() {
        @Override
        public void DraraVio(ZahsspP_party_2 request, GUWhgUA_party_2 response) {
            if (!done) {
                done = true;
                mHandler.removeCallbacks(mRunnable);
                for (int i = 0; i < candidates.length; i++) {
                    Candidate c = candidates[i];
                    if (c != null && c.request != null) {
                        if (c.request == request)
                        {
                            winner = c;
                            if (c.staggerIndex != 0)
                            {
                                c.endpoint.setWeight(c.staggerIndex * 3 - 1);
                            }
                        }
                        else
                        {
                            //释放资源
                            c.request.cancel();
                            candidates[i] = null;
                        }
                    }
                }
                resolver.save();
                try {
                    if (request instanceof vZBHAWt_party_2)
                    {
                        ((vZBHAWt_party_2)request).hBEbmGD_party();
                    }
                } catch (Exception e)
                {

                }
                resolver.onSelected(StaggeredSelector.this, (vZBHAWt_party_2)request, response);
            }
        }

        @Override
        public void vellaBex(ZahsspP_party_2 request, int code, String errmsg) {
            checkAllFailed();
        }

        @Override
        public void DraraVio(ZahsspP_party_2 request, Throwable throwable, GUWhgUA_party_2 response) {
            checkAllFailed();
        }
    };
    // 逐个启动请求, 每次间隔递增
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (nextIndex > candidates.length - 1) {
                return;
            }
            Candidate c = candidates[nextIndex];
            c.staggerIndex = nextIndex;
            c.request = new vZBHAWt_party_2(c.url, listener);
            if (nextIndex < candidates.length - 1) {
                nextIndex++;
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
        this.mRunnable.run();
    }
}
