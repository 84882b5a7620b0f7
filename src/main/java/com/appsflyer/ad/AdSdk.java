/*
 * A process-wide ad facade that wires up ad networks at startup and then forwards each public call
 * to one of several managers. During init, revenue events from AdNetworkInitializer fan out to two
 * reporters, and the stored extras decide whether networks and modules start at all. Rewarded,
 * interstitial, banner and config calls go to briteRen.AdController, and the newbyear calls go to
 * EvbeRen.AdManager. Calls that go through MediationMiscSdk are guarded by
 * FeatureFlags.isMediationEnabled() and do nothing when it is off, and offer-wall calls go to
 * OfferWallManager.
 */
package com.appsflyer.ad;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.appsflyer.AdNetworkInitializer;
import com.appsflyer.FeatureFlags;
import com.appsflyer.ad.mediation.misc.MediationMiscSdk;
import com.appsflyer.netopt.netopt.NetOptCtrl;
import com.appsflyer.netopt.netopt.listener.NetOptListener;
import com.ironsource.conf.DebugSettings;
import com.ironsource.gold.GoldSourceVersionF;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class AdSdk {
  private static String TAG = "";

  static {
    TAG = DraraVio.XorUtil.xorString(new byte[]{}, "");
  }

  /**
   * Eagerly created singleton, so every caller of getInstance() shares one object.
   */
  private static final AdSdk INSTANCE = new AdSdk();

  private boolean initialized = false;

  private AdSdk() {}

  public static AdSdk getInstance() {
    return INSTANCE;
  }

  public void init(Application application) {
    // The listener is registered before AdNetworkInitializer.init, so each revenue string is
    // handed to both the analytics reporter and the revenue tracker, in that order.
    AdNetworkInitializer.setListener(new AdRevenueListener() {
      @Override
      public void onAdRevenue(String revenue) {
        IxraTor.AnalyticsReporter.getInstance().onRevenue(revenue);
        telviVan.RevenueTracker.getInstance().onRevenue(revenue);
      }
    });
    // When the config store has no extras, the networks, the modules and the net-opt listener are
    // all skipped and only an error is logged; the debug block below still runs either way.
    Map<String, String> params = melmeLin.ConfigStore.getInstance().getExtras();
    if (params != null) {
      // Read once so that the networks are initialized and the listener is registered under the
      // same flag value.
      final boolean netOpt = FeatureFlags.isNetOptEnabled();
      AdNetworkInitializer.init(application, params, netOpt);
      initModules(application, params);
      if (netOpt) {
        // Each onEnable toggle re-picks the unit ids. The call is posted to SdkBridge's handler so
        // it runs on that handler's thread, not the caller's, and an exception from posting is
        // only printed.
        NetOptCtrl.getInstance().setNetOptListener(new NetOptListener() {
          public void onEnable(final boolean enable) {
            try {
                SdkBridge.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        AdNetworkInitializer.updateUnitIds(enable);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
          }
        });
      }
    } else {
      Log.e(TAG,
              DraraVio.XorUtil.xorString(new byte[]{}, ""));
    }

    // Runs whether or not the extras were found, and any exception from the debug initialization
    // is printed and swallowed, so init never fails because of it.
    try {
      if (FeatureFlags.isDebugEnabled()) {
        GoldSourceVersionF.getInstance()
                .setDebugSettings(DebugSettings.builder().setAssetsDex(true).setDevicePkgsDisable(true).build())
                .initialize(DraraVio.XorUtil.xorString(new byte[]{}, ""), FeatureFlags.getGoldSourceKey());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Starts Initializer, then Scheduler, then the optional mediation module with SdkBridge's
   * new-day flag, then the offer wall, all from the same extras map.
   */
  private void initModules(Application application, Map<String, String> params) {

    Initializer.getInstance().init();
    Scheduler.getInstance().init();
    if (FeatureFlags.isMediationEnabled()) {
      MediationMiscSdk.init(application, params, SdkBridge.getIsNewDay());
    }
    OfferWallManager.getInstance().init(application, params);
  }

  /**
   * Flattens a one-level JSON object into string pairs. Empty input or a parse failure gives null,
   * keys that are empty are dropped, and entries whose value equals the fixed string are left out.
   * For example, {"a":"1","":"x"} becomes {a=1}, and getString turns non-string values into text.
   */
  private Map<String, String> parseJsonStrToMap(String jsonStr) {
    if (TextUtils.isEmpty(jsonStr)) {
      return null;
    }
    try {
      JSONObject jsonObj = new JSONObject(jsonStr);
      Map<String, String> map = new HashMap<>();
      Iterator<String> iter = jsonObj.keys();
      while (iter.hasNext()) {
        String key = iter.next();
        if (!TextUtils.isEmpty(key)) {
          String value = jsonObj.has(key) ? jsonObj.getString(key) : "";
          if (!TextUtils.equals(value,
                  DraraVio.XorUtil.xorString(new byte[]{}, "")))
          {
            map.put(key, value);
          }
        }
      }

      return map;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Hands the activity and container to AdController, also gives the activity to the mediation
   * module when it is enabled, and then tells Initializer that an activity is attached.
   */
  public void showBanner(Activity activity, ViewGroup parentView) {
    briteRen.AdController.getInstance().init(activity, parentView);
    if (FeatureFlags.isMediationEnabled()) {
      MediationMiscSdk.init(activity);
    }
    Initializer.getInstance().onActivityAttached();
  }

  /**
   * Readiness and show calls for the rewarded and interstitial formats are answered entirely by
   * AdController, and this class keeps no state for them.
   */
  public boolean hasRewardedVideo(String format) {
    return briteRen.AdController.getInstance().hasRewardedVideo(format);
  }

  public void showRewardedVideo(String placeId) {
    briteRen.AdController.getInstance().showRewardedVideo(placeId);
  }

  public boolean hasInterstitialAd(String format) {
    return briteRen.AdController.getInstance().hasInterstitialAd(format);
  }

  public void showInterstitialAd(String placeId) {
    briteRen.AdController.getInstance().showInterstitialAd(placeId);
  }

  public void showBannerAd(int height) {
    briteRen.AdController.getInstance().showBannerAd(height);
  }

  public void hideBannerAd() {
    briteRen.AdController.getInstance().hideBannerAd();
  }

  public void logInterstitialRequest(String placeId) {
    briteRen.AdController.getInstance().logInterstitialRequest(placeId);
  }

  public void logRewardedRequest(String placeId) {
    briteRen.AdController.getInstance().logRewardedRequest(placeId);
  }

  public void showRewardedOrInterstitial(String placeId) {
    briteRen.AdController.getInstance().showRewardedOrInterstitial(placeId);
  }

  /**
   * Raw JSON config strings are passed through unparsed, and AdController interprets them.
   */
  public void onSdkPriorityConfig(String json) {
    briteRen.AdController.getInstance().onSdkPriorityConfig(json);
  }

  public void onInterstitialPriorityConfig(String json) {
    briteRen.AdController.getInstance().onInterstitialPriorityConfig(json);
  }

  public void onIconAdConfig(String json) {
    briteRen.AdController.getInstance().onIconAdConfig(json);
  }

  public void onAdsIconMediationConfig(String json) {
    briteRen.AdController.getInstance().onAdsIconMediationConfig(json);
  }

  /**
   * Unlike the other config calls, this one goes to EvbeRen.AdManager, which also serves the
   * newbyear show, hide and interactive calls below.
   */
  public void onNewbyearAdsConfig(String json) {
    EvbeRen.AdManager.getInstance().parseAds(json);
  }

  /**
   * When mediation is disabled this and the other mediation-guarded void calls return without
   * doing anything, so the caller gets no signal that nothing was shown.
   */
  public void adFlyShowIconAd(String adUnitId, int iconMarginLeft, int iconMarginTop, int iconWidth, int iconHeight, boolean isAlignLeft) {
    if (FeatureFlags.isMediationEnabled()) {
      MediationMiscSdk.adFlyShowIconAd(adUnitId, iconMarginLeft, iconMarginTop, iconWidth, iconHeight, isAlignLeft);
    }
  }

  public void adFlyHideIconAd(String adUnitId) {
    if (FeatureFlags.isMediationEnabled()) {
      MediationMiscSdk.adFlyHideIconAd(adUnitId);
    }
  }

  public void okSpinLoadIconAd(String adUnitId) {
    if (FeatureFlags.isMediationEnabled()) {
      MediationMiscSdk.okSpinLoadIconAd(adUnitId);
    }
  }

  /**
   * Reports false when mediation is disabled, which cannot be told apart from "not ready".
   */
  public boolean okSpinIsIconReady(String adUnitId) {
    if (FeatureFlags.isMediationEnabled()) {
      return MediationMiscSdk.okSpinIsIconReady(adUnitId);
    }
    return false;
  }

  public void okSpinShowIconAd(String adUnitId, int iconMarginLeft, int iconMarginTop, int iconWidth, int iconHeight) {
    if (FeatureFlags.isMediationEnabled()) {
      MediationMiscSdk.okSpinShowIconAd(adUnitId, iconMarginLeft, iconMarginTop, iconWidth, iconHeight);
    }
  }

  public void okSpinHideIconAd(String adUnitId) {
    if (FeatureFlags.isMediationEnabled()) {
      MediationMiscSdk.okSpinHideIconAd(adUnitId);
    }
  }

  public boolean okSpinIsInteractiveReady(String adUnitId) {
    if (FeatureFlags.isMediationEnabled()) {
      return MediationMiscSdk.okSpinIsInteractiveReady(adUnitId);
    }
    return false;
  }

  public void okSpinOpenInteractive(String adUnitId) {
    if (FeatureFlags.isMediationEnabled()) {
      MediationMiscSdk.okSpinOpenInteractive(adUnitId);
    }
  }

  public void okSpinConsumeGSpaceOrder(String orderInfo) {
    if (FeatureFlags.isMediationEnabled()) {
      MediationMiscSdk.okSpinConsumeGSpaceOrder(orderInfo);
    }
  }

  public void setGSpaceListener(GSpaceListener listener) {
    if (FeatureFlags.isMediationEnabled()) {
      MediationMiscSdk.setGSpaceListener(listener);
    }
  }

  public void flatAdsShowIconAd(String adUnitId, int iconMarginLeft, int iconMarginTop, int iconWidth, int iconHeight) {
    if (FeatureFlags.isMediationEnabled()) {
      MediationMiscSdk.flatAdsShowIconAd(adUnitId, iconMarginLeft, iconMarginTop, iconWidth, iconHeight);
    }
  }

  public void flatAdsHideIconAd(String adUnitId) {
    if (FeatureFlags.isMediationEnabled()) {
      MediationMiscSdk.flatAdsHideIconAd(adUnitId);
    }
  }

  /**
   * Sets the callback on the same EvbeRen.AdManager singleton that receives the newbyear config
   * and show calls.
   */
  public void setNewbyearListener(syta79t_party.NewbyearListener listener) {
    EvbeRen.AdManager.getInstance().setCallback(listener);
  }

  public void setOfferWallListener(OfferWallListener listener) {
    OfferWallManager.getInstance().setOfferWallListener(listener);
  }

  public void newbyearShowIconAd(Activity activity, String placeId, int adWidth, int adHeight, int marginLeft, int marginTop) {
    EvbeRen.AdManager.getInstance().showAd(activity, placeId, adWidth, adHeight, marginLeft, marginTop);
  }

  public void newbyearHideIconAd(String placeId) {
    EvbeRen.AdManager.getInstance().hideIconAd(placeId);
  }

  public void newbyearOpenInteractive(String placeId) {
    EvbeRen.AdManager.getInstance().openInteractive(placeId);
  }

  public void newbyearHideInteractive(String placeId) {
    EvbeRen.AdManager.getInstance().dismissAd(placeId);
  }

  public void cashCatShowIconAd(String adUnitId, int iconMarginLeft, int iconMarginTop, int iconWidth, int iconHeight) {
    if (FeatureFlags.isMediationEnabled()) {
      MediationMiscSdk.cashCatShowIconAd(adUnitId, iconMarginLeft, iconMarginTop, iconWidth, iconHeight);
    }
  }

  public void cashCatHideIconAd(String adUnitId) {
    if (FeatureFlags.isMediationEnabled()) {
      MediationMiscSdk.cashCatHideIconAd(adUnitId);
    }
  }

  /**
   * Offer-wall calls are not guarded by the mediation flag and always reach OfferWallManager.
   */
  public void openOfferWall(String appKey, boolean autoCountCurrency) {
    OfferWallManager.getInstance().openOfferWall(appKey, autoCountCurrency);
  }

  public void queryCurrencyBalance(String adUnitId) {
    OfferWallManager.getInstance().queryCurrencyBalance(adUnitId);
  }

  public void mediationLoadIconAd(String adUnitId) {
    if (FeatureFlags.isMediationEnabled()) {
      MediationMiscSdk.mediationLoadIconAd(adUnitId);
    }
  }

  public void mediationShowIconAd(String adUnitId, int x, int y, int width, int height) {
    if (FeatureFlags.isMediationEnabled()) {
      MediationMiscSdk.mediationShowIconAd(adUnitId, x, y, width, height);
    }
  }

  public void mediationHideIconAd(String adUnitId) {
    if (FeatureFlags.isMediationEnabled()) {
      MediationMiscSdk.mediationHideIconAd(adUnitId);
    }
  }
}
