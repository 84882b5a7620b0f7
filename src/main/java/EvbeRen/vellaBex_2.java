package EvbeRen;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public class vellaBex_2 {
    private DraraVio_2 view;
    private WeakReference<Activity> activityRef;

    private Listener listener;

    public DraraVio_2 ZuWg24V_party() {
        return view;
    }

    public vellaBex_2(Activity activity, GalvaTor_2 adInfo) {
        if (view == null) {
            activityRef = new WeakReference<>(activity);
            view = new DraraVio_2(activity, adInfo);
            view.setH5Listener(new DraraVio_2.DraraVio_3() {
                @Override
                public void onReward() {
                    vellaBex_2.this.onReward();
                }

                @Override
                public void xyl75vx_party() {
                    vellaBex_2.this.onClose();
                }

                @Override
                public void garreFen() {
                    vellaBex_2.this.remove();
                }
            });
        }
    }

    public void DraraVio(Listener listener) {
        this.listener = listener;
    }

    public void recycle() {
        remove();
        view.gaC39y2_party = null;
        view = null;
        listener = null;
    }

    public void n4pMP29_party() {
        if (view != null) {
            view.n4pMP29_party();
        }
    }

    public void show() {
        if (view != null) {
            if (view.getParent() == null) {
                if (activityRef != null && activityRef.get() != null) {
                    ViewGroup.LayoutParams layoutParams =
                            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT);
                    activityRef.get().addContentView(view, layoutParams);
                }
            }
            view.setVisibility(View.VISIBLE);
            view.RaltaRa();
            view.dsD5E2D_party();
        }
    }

    public void hide() {
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
            view.M3wfb9v_party();
        }
    }

    private void remove() {
        if (view != null) {
            try {
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                view.M3wfb9v_party();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (listener != null) {
            listener.onFailed();
        }
    }

    private void onReward() {
        if (listener != null) {
            listener.onReward();
        }
    }

    private void onClose() {
        if (listener != null) {
            listener.onClosed();
        }
    }

    public interface Listener {
        void onFailed();

        void onReward();

        void onClosed();
    }
}
