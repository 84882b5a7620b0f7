/*
 * Manages one rewarded ad through a MAX listener wrapper: it creates the ad, keeps it loaded,
 * shows it for a placement, and relays events to an AdEventListener. A load failure or a display
 * failure schedules a reload on SdkBridge's handler with a growing delay, and a successful load,
 * display or close resets that delay. A closed ad reloads right away, and an ad that stays
 * displayed for too long triggers a reload the next time readiness is checked.
 */
package com.appsflyer.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public class RewardedVideoManager {
  private static String TAG = "";

  static {
    TAG = DraraVio.XorUtil.xorString(new byte[]{}, "");
  }

  private static final RewardedVideoManager INSTANCE = new RewardedVideoManager();
  private String adUnitId = "";
  /**
   * Static and set only when an ad is shown, so every listener callback reports the last shown
   * placement, which is empty before the first show.
   */
  public static String currentPlacement = "";
  private vellaBex.RewardedAdWrapper ad;
  private int retryCount = 0;
  /**
   * Zero means no ad is being displayed; it is set in onAdDisplayed and cleared on hide or on a
   * stale-display reload.
   */
  private long shownAtMillis = 0;
  private AdEventListener listener = null;

  /**
   * One shared runnable is reused for every retry, and it reloads whatever ad is current when it
   * fires.
   */
  private final Runnable retryRunnable = new Runnable() {
    @Override
    public void run() {
      if (ad != null) {
        ad.loadAd();
      }
    }
  };

  private RewardedVideoManager() { }

  public static RewardedVideoManager getInstance() {
    return INSTANCE;
  }

  /**
   * Builds the ad and starts loading it, but only if the unit id has already been set through
   * setAdUnitId.
   */
  public RewardedVideoManager withActivity(Activity activity) {
    createAd(activity);
    return this;
  }
  public boolean hasRewardedVideo(String placement) {
    if (ad == null) {
      return false;
    }
    if (ad.isReady()) {
      return true;
    }
    // An ad displayed for over 45 seconds without closing triggers a reload
    if (shownAtMillis > 0 && System.currentTimeMillis() - shownAtMillis > 45000) {
      // Cleared before reloading, so a stale display triggers only one reload, not one per check.
      shownAtMillis = 0;
      ad.loadAd();
    }
    return false;
  }

  public void showRewardedVideo(String placement) {
    if (hasRewardedVideo(placement)) {
        // Recorded before showAd so that the display, reward and close callbacks carry this
        // placement.
        currentPlacement = placement;
        ad.showAd(placement);
    }
  }

  public RewardedVideoManager setListener(AdEventListener listener) {
    this.listener = listener;
    return this;
  }

  public RewardedVideoManager setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
    return this;
  }
  /**
   * An empty id or an unchanged id leaves the current ad alone; a new id rebuilds the ad against
   * SdkBridge's current activity.
   */
  public RewardedVideoManager updateAdUnitId(String adUnitId) {
    if (TextUtils.isEmpty(adUnitId)) {
      Log.v(TAG,
              DraraVio.XorUtil.xorString(new byte[]{}, ""));
      return this;
    }
    if (TextUtils.equals(adUnitId, this.adUnitId)) {
      Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));

      return this;
    }

    this.adUnitId = adUnitId;
    Log.v(TAG, 
          DraraVio.XorUtil.xorString(new byte[]{}, ""));

    createAd(SdkBridge.getActivity());
    return this;
  }

  /**
   * An empty id, the reserved id, or a missing or finishing activity each stop the method after
   * logging, and in that case any previous ad is kept.
   */
  private void createAd(Activity activity) {
    try {
      if (TextUtils.isEmpty(adUnitId)) {
        Log.e(TAG,
            DraraVio.XorUtil.xorString(new byte[]{}, ""));
        return;
      }
      if (TextUtils.equals(adUnitId, DraraVio.XorUtil.xorString(new byte[]{}, ""))) {
        Log.e(TAG,
                DraraVio.XorUtil.xorString(new byte[]{}, ""));
        return;
      }
      if (activity == null || activity.isFinishing()) {
        Log.e(TAG, 
                DraraVio.XorUtil.xorString(new byte[]{}, ""));

        return;
      }
      
      ad = vellaBex.RewardedAdWrapper.getInstance(adUnitId, activity);
      ad.setListener(new MaxRewardedAdListener() {

        @Override
        public void onRewardedVideoStarted(MaxAd maxAd) {
          // Nothing
        }

        @Override
        public void onRewardedVideoCompleted(MaxAd maxAd) {
          // Nothing
        }

        @Override
        public void onUserRewarded(MaxAd maxAd, MaxReward reward) {
          if (listener != null) {
            listener.onAdRewarded(currentPlacement);
          }
        }

        @Override
        public void onAdLoaded(MaxAd maxAd) {
          if (listener != null) {
            listener.onAdLoaded(currentPlacement);
          }
          resetRetry();
        }

        @Override
        public void onAdLoadFailed(String failedAdUnitId, MaxError error) {
          Log.e(DraraVio.XorUtil.xorString(new byte[]{}, ""), 
                DraraVio.XorUtil.xorString(new byte[]{}, "") + error.getMessage());
          

          if (listener != null) {
            listener.onAdLoadFailed(currentPlacement);
          }
          // Load failures notify the listener and then back off, so retries keep going until a
          // load succeeds.
          scheduleRetry();
        }

        @Override
        public void onAdDisplayed(MaxAd maxAd) {
          shownAtMillis = System.currentTimeMillis();
          if (listener != null) {
            listener.onAdDisplayed(currentPlacement);
          }
          resetRetry();
        }

        @Override
        public void onAdHidden(MaxAd maxAd) {
          shownAtMillis = 0;
          if (listener != null) {
            listener.onAdClosed(currentPlacement);
          }
          resetRetry();
          // Preloads the next ad as soon as the current one closes, instead of waiting for a
          // readiness check.
          if (ad != null) {
            ad.loadAd();
          }
        }

        @Override
        public void onAdClicked(MaxAd maxAd) {
          if (listener != null) {
            listener.onAdClicked(currentPlacement);
          }
        }

        @Override
        public void onAdDisplayFailed(MaxAd maxAd, MaxError error) {
          Log.e(
              DraraVio.XorUtil.xorString(new byte[]{}, ""),
              DraraVio.XorUtil.xorString(new byte[]{}, "")
              + error.getAdLoadFailureInfo());
          // The listener is not told about a display failure, and a reload is scheduled instead.
          scheduleRetry();
        }
      });
      
      ad.loadAd();
      
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  // Exponential backoff: 1s, 2s, 4s ... capped at 2^9 seconds
  private void scheduleRetry() {
    // Because retryCount is incremented after each post, it can reach 10, so it is pulled back to
    // 9 here.
    if (retryCount > 9) {
      retryCount = 9;
    }
    
    // retryCount 0 gives 1000 ms, 3 gives 8000 ms, and 9 or more gives 512000 ms.
    int delay = (int)Math.pow(2, retryCount) * 1000;
    
    SdkBridge.getHandler().postDelayed(retryRunnable, delay);
    
    retryCount += 1;
  }
  
  private void resetRetry() {
    retryCount = 0;
  }
}
