/*
 * Wraps a PartyView built for one activity and one AdInfo, attaching it full-screen to the
 * activity's content on show, hiding it and cancelling its timer on hide. The view's H5Listener
 * callbacks are routed to private methods that forward to an optional Listener. Callers create the
 * holder, set the listener, then call show or hide any number of times, and recycle last. After
 * recycle, view is null, so show, hide and startCountdown do nothing.
 */
package EvbeRen;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public class AdHolder {
    private PartyView view;
    /**
     * Weak so the holder does not keep the activity alive; show skips attaching once the activity
     * has been collected.
     */
    private WeakReference<Activity> activityRef;

    private Listener listener;

    public PartyView getView() {
        return view;
    }

    public AdHolder(Activity activity, AdInfo adInfo) {
        if (view == null) {
            activityRef = new WeakReference<>(activity);
            view = new PartyView(activity, adInfo);
            view.setH5Listener(new PartyView.H5Listener() {
                @Override
                public void onReward() {
                    AdHolder.this.onReward();
                }

                @Override
                public void onRewardClick() {
                    AdHolder.this.onClose();
                }

                @Override
                public void onClose() {
                    AdHolder.this.remove();
                }
            });
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * remove runs first, so the view is detached, its timer cancelled and the listener notified
     * before the references are cleared.
     */
    public void recycle() {
        remove();
        view.h5Listener = null;
        view = null;
        listener = null;
    }

    public void startCountdown() {
        if (view != null) {
            view.startCountdown();
        }
    }

    /**
     * The view is added only while it has no parent, so repeated calls do not add it twice;
     * visibility, reload and restart still run on every call.
     */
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
            view.reload();
            view.restart();
        }
    }

    /**
     * The view stays attached, so a later show skips addContentView and just makes it visible
     * again.
     */
    public void hide() {
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
            view.cancelTimer();
        }
    }

    /**
     * Errors while detaching are printed and swallowed; the listener's onFailed still fires, even
     * when view is already null.
     */
    private void remove() {
        if (view != null) {
            try {
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                view.cancelTimer();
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
