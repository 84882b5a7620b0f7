/*
 * Builds an in-app page as a vertical layout: a header bar on top and a WebView below it that
 * loads data.url. When data.action matches a string from DraraVio.XorUtil.xorString, the header
 * also gets a reward strip with a trophy, a progress bar and countdown text. The constructor does
 * not start the countdown; a caller must call startCountdown or restart. When the timer finishes,
 * the view marks itself rewarded and calls H5Listener.onReward, and clicks on the strip then reach
 * onRewardClick. The close button and the back key (once web history runs out) both end in
 * H5Listener.onClose.
 */
package EvbeRen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.android.game.R;

public class PartyView extends LinearLayout {
    /**
     * Holds the running timer, or null if none has been started or cancelTimer has run.
     */
    private CountDownTimer countDownTimer;

    private AdInfo data;
    private ProgressBar progressBar;
    private TextView countdownText;
    /**
     * Becomes true only in the timer's onFinish and is cleared by restart; it gates clicks on the
     * reward strip.
     */
    private boolean rewarded = false;
    private WebView webView;

    /**
     * Every callback below does nothing while this is null.
     */
    H5Listener h5Listener;

    /**
     * Builds no child views and leaves data null, so webView, progressBar and countdownText stay
     * null.
     */
    public PartyView(Context context) {
        super(context);
    }

    public PartyView(Context context, AdInfo data) {
        super(context);
        // data must be set before init, because createHeader and loadUrl both read it.
        this.data = data;
        init(context);
    }

    private void init(Context context) {
        // The header is added first, so it sits above the WebView, which then takes the remaining
        // height.
        setOrientation(VERTICAL);
        createHeader(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        webView = new WebView(context);
        addView(webView, params);

        webView.setWebViewClient(new WebViewClient() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                try {
                    String url = request.getUrl().toString();
                    // A non-empty URL that starts with any of three prefixes is handed to an
                    // Intent built from another decoded string, instead of being loaded in the
                    // WebView. Returning true tells the WebView the load was handled.
                    if (!TextUtils.isEmpty(url) && (url.startsWith(DraraVio.XorUtil.xorString(new byte[]{}, "")) || url.startsWith(DraraVio.XorUtil.xorString(new byte[]{}, "")) || url.startsWith(DraraVio.XorUtil.xorString(new byte[]{}, "")))) {
                        Intent intent = new Intent(DraraVio.XorUtil.xorString(new byte[]{}, ""));
                        intent.setData(Uri.parse(url));
                        context.startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return super.shouldOverrideUrlLoading(view, request);
            }
        });


        webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // The page is loaded after the settings are applied, so JavaScript and DOM storage are
        // active for the first page.
        webView.loadUrl(data.url);
        webView.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so one back press is not acted on twice by its up
                // event.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (webView.canGoBack()) {
                            webView.goBack();
                            return true;
                        }
                        // With no history left, the listener is told to close, and false is still
                        // returned, so the back event keeps propagating.
                        onClose();
                    }
                }

                return false;
            }
        });


    }

    public void reload() {
        // The guard matters because the one-argument constructor never creates webView.
        if (webView != null) {
            webView.reload();
        }
    }

    private void createHeader(Context context) {
        boolean show = TextUtils.equals(data.action, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        int height = show ? dpToPx(context, 153) : dpToPx(context, 63);
        LayoutParams topBarParams = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        RelativeLayout topBar = new RelativeLayout(context);
        String topBarColor = DraraVio.XorUtil.xorString(new byte[]{}, "");
        // The colour is applied only when the string is non-empty. Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        if (!TextUtils.isEmpty(topBarColor)) {
            topBar.setBackgroundColor(Color.parseColor(topBarColor));
        }
        addView(topBar, topBarParams);

        RelativeLayout.LayoutParams closeViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        closeViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        closeViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        closeViewParams.leftMargin = dpToPx(context, 10);
        closeViewParams.topMargin = dpToPx(context, 10);
        ImageView closeView = new ImageView(context);
        closeView.setImageResource(R.drawable.partytop1);
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });
        topBar.addView(closeView, closeViewParams);

        RelativeLayout.LayoutParams titleViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        titleViewParams.topMargin = dpToPx(context, 15);
        TextView titleView = new TextView(context);
        titleView.setText(DraraVio.XorUtil.xorString(new byte[]{}, ""));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleView.setTextColor(Color.WHITE);
        titleView.setGravity(Gravity.CENTER);
        topBar.addView(titleView, titleViewParams);

        // When this check fails, progressBar and countdownText stay null, which is why later
        // methods check them before use.
        if (TextUtils.equals(data.action, DraraVio.XorUtil.xorString(new byte[]{}, ""))) {
            RelativeLayout.LayoutParams rewardBridLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The 60 dp top margin puts the strip below the close button and title row.
            rewardBridLayoutParams.topMargin = dpToPx(context, 60);
            ConstraintLayout rewardBridLayout = new ConstraintLayout(context);
            topBar.addView(rewardBridLayout, rewardBridLayoutParams);
            rewardBridLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks are ignored until the countdown has finished.
                    if (rewarded) {
                        onRewardClick();
                    }
                }
            });

            ConstraintLayout.LayoutParams trophyParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            trophyParams.topToTop = 0;
            trophyParams.rightToRight = 0;
            trophyParams.rightMargin = dpToPx(context, 10);
            ImageView trophyImageView = new ImageView(context);
            // Generated ids are needed because ConstraintLayout constraints refer to sibling views
            // by id.
            trophyImageView.setId(View.generateViewId());
            trophyImageView.setImageResource(R.drawable.partytop3);
            rewardBridLayout.addView(trophyImageView, trophyParams);

            // A width of 0 means "match constraints". The bar stretches from the parent's left
            // edge (40 dp margin) to the trophy's left side (10 dp margin) and is centred
            // vertically on the trophy.
            ConstraintLayout.LayoutParams progressBarParams = new ConstraintLayout.LayoutParams(0, dpToPx(context, 15));
            progressBarParams.leftMargin = dpToPx(context, 40);
            progressBarParams.rightMargin = dpToPx(context, 10);
            progressBarParams.topToTop = trophyImageView.getId();
            progressBarParams.bottomToBottom = trophyImageView.getId();
            progressBarParams.rightToLeft = trophyImageView.getId();
            progressBarParams.leftToLeft = 0;

            progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setId(View.generateViewId());
            // The maximum is counted in milliseconds to match the timer. For example, 30 seconds
            // gives 30000. When countdownSeconds is not positive, the ProgressBar keeps its
            // default maximum of 100.
            if (data.countdownSeconds > 0) {
                progressBar.setMax((int) (data.countdownSeconds * 1000));
            }

            progressBar.setProgressDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.partyprogress1, null));
            rewardBridLayout.addView(progressBar, progressBarParams);

            ConstraintLayout.LayoutParams countLayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            countLayoutParams.leftToLeft = progressBar.getId();
            countLayoutParams.rightToRight = progressBar.getId();
            countLayoutParams.topToBottom = progressBar.getId();
            countLayoutParams.topMargin = dpToPx(context, 10);
            countdownText = new TextView(context);
            countdownText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            countdownText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            countdownText.setTextColor(Color.WHITE);
            // The countdown text is set only here, in restart and in onFinish. It is not updated
            // on each tick.
            countdownText.setText(DraraVio.XorUtil.xorString(new byte[]{}, "") + data.countdownSeconds + DraraVio.XorUtil.xorString(new byte[]{}, ""));
            rewardBridLayout.addView(countdownText, countLayoutParams);
        }

    }

    private int dpToPx(Context context, int value) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 63 dp at density
        // 2.75 gives 173.25 + 0.5 = 173.75, which becomes 173.
        return (int) (value * scale + 0.5f);
    }

    public void restart() {
        rewarded = false;
        // The old timer is cancelled first so two timers never drive the same bar. The bar itself
        // is not reset here; the new timer's first tick sets it back near zero.
        cancelTimer();
        if (countdownText != null) {
            countdownText.setText(DraraVio.XorUtil.xorString(new byte[]{}, "") + data.countdownSeconds + DraraVio.XorUtil.xorString(new byte[]{}, ""));
        }

        startCountdown();
    }

    void startCountdown() {
        // A timer runs only for a positive duration and the matching action. Otherwise rewarded
        // never becomes true and onReward is never called.
        if (data.countdownSeconds > 0 && TextUtils.equals(data.action, DraraVio.XorUtil.xorString(new byte[]{}, ""))) {
            long timeInMillis = data.countdownSeconds * 1000;
            // Ticks every 50 ms, so the bar advances smoothly rather than once per second.
            countDownTimer = new CountDownTimer(timeInMillis, 50) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // Progress is elapsed time, not remaining time. For example, a total of 15000
                    // ms with 9000 ms remaining gives progress 6000, which is 40% of a maximum of
                    // 15000.
                    long count = data.countdownSeconds * 1000 - millisUntilFinished;
                    if (progressBar != null) {
                        progressBar.setProgress((int) count);
                    }
                }

                @Override
                public void onFinish() {
                    if (countdownText != null) {
                        countdownText.setText(DraraVio.XorUtil.xorString(new byte[]{}, ""));
                    }
                    if (progressBar != null) {
                        // The bar is forced to full because the last tick can fire before all the
                        // time has elapsed.
                        progressBar.setProgress(progressBar.getMax());
                    }
                    // rewarded is set before the listener is called, so a click made in response
                    // to onReward is already accepted.
                    rewarded = true;
                    onReward();
                }
            };
            countDownTimer.start();
        }
    }

    public void setH5Listener(H5Listener listener) {
        this.h5Listener = listener;
    }

    private void onReward() {
        if (h5Listener != null) {
            h5Listener.onReward();
        }
    }

    private void onClose() {
        if (h5Listener != null) {
            h5Listener.onClose();
        }
    }

    private void onRewardClick() {
        if (h5Listener != null) {
            h5Listener.onRewardClick();
        }
    }

    public void cancelTimer() {
        // Nulling the field makes repeated calls no-ops. Without a cancel, the timer keeps calling
        // onTick and onFinish.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Receives the view's events: closing from the button or the back key, the end of the
     * countdown, and clicks on the reward strip after the reward.
     */
    public interface H5Listener {
        void onClose();

        void onReward();

        void onRewardClick();
    }
}
