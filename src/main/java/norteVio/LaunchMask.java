/*
 * Keeps one full-screen overlay over the launch screen and removes it with a fade. show builds a
 * RelativeLayout whose background is the launcher mask image and adds it to the given container.
 * hide animates that view's alpha to zero over 500 ms and detaches it once the animation ends.
 * Only the latest shown view is stored, so hide acts on that one alone.
 */
package norteVio;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.android.game.R;

public class LaunchMask {

    /**
     * Static singleton that holds a View bound to an activity, hence the lint suppression; the
     * view stays referenced after removal until show replaces it.
     */
    @SuppressLint("StaticFieldLeak")
    private static LaunchMask instance = new LaunchMask();
    private View overlayView;

    public static LaunchMask getInstance() {
        return instance;
    }

    public void show(Activity activity, ViewGroup rootContainer) {
        overlayView = createOverlayView(activity);

        // Layout params are chosen to fit the container type: a FrameLayout gets full size and
        // centered, a RelativeLayout gets full width with wrapped height pinned to the bottom.
        if (rootContainer instanceof FrameLayout) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
            rootContainer.addView(overlayView, params);
        } else if (rootContainer instanceof RelativeLayout) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rootContainer.addView(overlayView, params);
        } else {
            // Other containers take the match-parent params already set on the view in
            // createOverlayView.
            rootContainer.addView(overlayView);
        }
    }


    private View createOverlayView(Activity activity) {
        View view = new RelativeLayout(activity);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);

        view.setBackgroundResource(R.mipmap.app_launcher_mask);

        return view;
    }

    public void hide() {
        // Does nothing if show was never called or the overlay is already detached.
        if (overlayView != null && overlayView.getParent() != null) {

            overlayView.animate()
                    .alpha(0f)
                    .setDuration(500)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Checked again because the view may have been removed by other code
                            // during the 500 ms fade.
                            if (overlayView != null && overlayView.getParent() != null) {
                                ((ViewGroup) overlayView.getParent()).removeView(overlayView);
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }

                    })
                    .start();
        }
    }

}
