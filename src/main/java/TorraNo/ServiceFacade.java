/*
 * Routes the app's lifecycle, billing, party, remote-config, identity and analytics calls to one
 * of two backend stacks, chosen by useNewSdk() on every call rather than once. The lifecycle hooks
 * pass one activity event on to analytics, the Adjust helper, the ad networks and the active
 * billing manager. They also post a resume, pause or network event on that stack's own event bus.
 * The launch-step senders report through the private sendEvent. RenroTo.SessionManager calls the
 * login pair around its login request.
 */
package TorraNo;

import PrideVan.BillingSdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appsflyer.AdNetworkInitializer;
import com.appsflyer.AnalyticsAgent;
import com.appsflyer.SdkCore;

import garmeRia.PartyManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import drateTro.StatsManager;

import org.json.JSONObject;

public class ServiceFacade {
    /**
     * Built eagerly when the class loads; with the private constructor this is the only instance,
     * so sessionCount is shared by every caller.
     */
    private static final ServiceFacade INSTANCE = new ServiceFacade();
    private long startTime = System.currentTimeMillis();
    /**
     * Incremented once per sendLoginSucceededEvent call, before that event is logged.
     */
    private int sessionCount = 0;

    public static ServiceFacade getInstance() {
        return INSTANCE;
    }

    private ServiceFacade() {}

    /**
     * Read on each send, so every launch-step event carries the first-launch flag as it stands at
     * that moment.
     */
    private boolean isFirstLaunch() {
        return SdkCore.getIsFirstLaunch();
    }

    /**
     * Logs one analytics event through StatsManager.logEvent, with the name under a fixed key. Any
     * exception, such as a JSONException from put, is printed and swallowed, so a failed event is
     * dropped and never reaches the caller. Example: a duration of -1 from sendAppStartEvents is
     * left out. A duration of 120000 is also left out, since the upper bound is exclusive. A
     * duration of 3500 is attached.
     */
    private void sendEvent(String name, long duration, boolean flag) {
        try {
            JSONObject props = new JSONObject();
            props.put(DraraVio.XorUtil.xorString(new byte[]{}, ""), name);
            
            // Only durations within (0, 120000) are attached.
            if (duration > 0 && duration < 120000) {
                props.put(DraraVio.XorUtil.xorString(new byte[]{}, ""), duration);
            }
 
            // When flag is false the key is omitted rather than written as false.
            if (flag) {
                props.put(DraraVio.XorUtil.xorString(new byte[]{},""), true);
            }
            
            StatsManager.logEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), props);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void init(Application application) {
        lorvaRa.InstallReferrerManager.getInstance().init(application);
    }

    /**
     * Every routing method below calls this again, so a change of the flag at runtime sends later
     * calls to the other stack.
     */
    public boolean useNewSdk() {
        return com.appsflyer.FeatureFlags.useNewSdk();
    }

    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        if (useNewSdk()) {
            garmeRia.IapManager.getInstance().register(activity);
        } else {
            fennoVan.BillingManager.getInstance().attach(activity);
        }
    }

    /**
     * Both branches first post a resume event on their own stack's bus, then notify analytics, the
     * Adjust helper and the ad networks, and end with the billing manager. Only the new stack also
     * resumes BillingSdk.
     */
    public void onActivityResumed(@NonNull Activity activity) {
        if (useNewSdk()) {
            jalmeVex.EventBus.getInstance().post(jalmeVex.EventType.bBAiTze_party, null);
            AnalyticsAgent.onResume(activity);
            com.appsflyer.AdjustHelper.onResume();
            BillingSdk.onResume(activity);
            AdNetworkInitializer.onResume(activity);
            garmeRia.IapManager.getInstance().onResume(activity);
        } else {
            BlZyHkS_party.EventBus.getInstance().post(BlZyHkS_party.Event.jkZtvcx_party, null);
            AnalyticsAgent.onResume(activity);
            com.appsflyer.AdjustHelper.onResume();
            AdNetworkInitializer.onResume(activity);
            fennoVan.BillingManager.getInstance().onResume(activity);
        }
    }

    /**
     * Mirrors onActivityResumed with the pause event and pause calls; unlike resume, neither
     * branch notifies BillingSdk here.
     */
    public void onActivityPaused(@NonNull Activity activity) {
        if (useNewSdk()) {
            jalmeVex.EventBus.getInstance().post(jalmeVex.EventType.NJfujk3_party, null);
            AnalyticsAgent.onPause(activity);
            com.appsflyer.AdjustHelper.onPause();
            AdNetworkInitializer.onPause(activity);
            garmeRia.IapManager.getInstance().onPause(activity);
        } else {
            BlZyHkS_party.EventBus.getInstance().post(BlZyHkS_party.Event.R9g9v9d_party, null);
            AnalyticsAgent.onPause(activity);
            com.appsflyer.AdjustHelper.onPause();
            AdNetworkInitializer.onPause(activity);
            fennoVan.BillingManager.getInstance().onPause(activity);
        }
    }

    /**
     * Both branches make the same BillingSdk.release call, so destruction behaves alike under
     * either stack.
     */
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (useNewSdk()) {
            BillingSdk.release(activity);
        } else {
            BillingSdk.release(activity);
        }
    }

    /**
     * The old stack's StatsManager.init takes a second string argument from XorUtil; the new one
     * takes the application only.
     */
    public void initializeSdk(Application application) {
        if (useNewSdk()) {
            StatsManager.init(application);
        } else {
            StatsManager.init(application, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        }
    }

    /**
     * Reads connectivity at the moment of the call and posts that boolean as the event data, so
     * subscribers get the current state.
     */
    public void onNetworkChanged() {
        if (useNewSdk()) {
            jalmeVex.EventBus.getInstance().post(jalmeVex.EventType.Q3Yk9uL_party, norteVio.DeviceUtils.isNetworkConnected(SdkCore.getContext()));
        } else {
            BlZyHkS_party.EventBus.getInstance().post(BlZyHkS_party.Event.HTH6PKw_party, norteVio.DeviceUtils.isNetworkConnected(SdkCore.getContext()));
        }
    }

    /**
     * On the old stack this is SettingsHolder.refresh. It copies the settings of the SessionStore
     * session and keeps the previous settings when the session or its settings are null.
     */
    public void refreshConsent() {
        if (useNewSdk()) {
            DrasaLix.UserDataHolder.getInstance().refresh();
        } else {
            braveDor.SettingsHolder.getInstance().refresh();
        }
    }

    /**
     * On the old stack this is true only once settings exist and their enabled flag is set, so it
     * returns false before the first successful login.
     */
    public boolean canRequestAds() {
        if (useNewSdk()) {
            return DrasaLix.UserDataHolder.getInstance().Ng9L0KL_party();
        } else {
            return braveDor.SettingsHolder.getInstance().Ng9L0KL_party();
        }
    }

    /**
     * On the old stack the settings' host field is returned, or null while no settings are held.
     */
    public String getStoreId() {
        if (useNewSdk()) {
            return DrasaLix.UserDataHolder.getInstance().getStoreId();
        } else {
            return braveDor.SettingsHolder.getInstance().getStoreId();
        }
    }

    /**
     * The old stack gives no fraction: it returns 1 when Ng9L0KL_party() is true and 0 otherwise.
     */
    public float getInterstitialProbability() {
        if (useNewSdk()) {
            return DrasaLix.UserDataHolder.getInstance().getInterstitialProbability();
        } else {
            return braveDor.SettingsHolder.getInstance().getInterstitialProbability();
        }
    }

    /**
     * Read from each stack's remote-config manager rather than from the user-data holders used
     * just above.
     */
    public float getInterstitialIntervalSeconds() {
        if (useNewSdk()) {
            return DrasaLix.ConfigManager.getInstance().getInterstitialInterval();
        } else {
            return braveDor.RemoteConfigManager.getInstance().getInterstitialInterval();
        }
    }
    
    /**
     * Country code and user id come from the identity holder on the new stack and from
     * SessionStore on the old one.
     */
    public String getCountryCode() {
        if (useNewSdk()) {
            return DrasaLix.IdentityHolder.getInstance().getCountryCode();
        } else {
            return braveDor.SessionStore.getInstance().getCountryCode();
        }
    }

    public String getUserId() {
        if (useNewSdk()) {
            return DrasaLix.IdentityHolder.getInstance().getUid();
        } else {
            return braveDor.SessionStore.getInstance().getUid();
        }
    }    

    /**
     * Delegates to the active stack's ServerClock; the old stack's clock is initialised by
     * RenroTo.SessionManager.init.
     */
    public long getServerTimeMillis() {
        if (useNewSdk()) {
            return garmeRia.ServerClock.getInstance().getServerTime();
        } else {
            return fennoVan.ServerClock.getInstance().getServerTime();
        }
    }

    public void fetchParties(List<Integer> segmentIds) {
        if (useNewSdk()) {
            PartyManager.getInstance().fetchParties(segmentIds);
        } else {
            fennoVan.PartyManager.getInstance().fetchParties(segmentIds);
        }
    }

    /**
     * Both branches build the same map: adData always, and extra only when it is neither null nor
     * empty, each under a key from XorUtil. Example: an extra of "" yields a one-entry map. The
     * map then goes through requestPartyAction, which checks the flag again to pick the
     * PartyManager.
     */
    public void pMaxCreate(int eventId, String adData, String extra) {
        if (useNewSdk()) {
            Map<String, String> eventMap = new HashMap<>();
            eventMap.put(DraraVio.XorUtil.xorString(new byte[]{}, ""), adData);
            if (!TextUtils.isEmpty(extra)) {
                eventMap.put(DraraVio.XorUtil.xorString(new byte[]{}, ""), extra);
            }
            this.requestPartyAction(eventId, eventMap);
        } else {
            Map<String, String> eventMap = new HashMap<>();
            eventMap.put(DraraVio.XorUtil.xorString(new byte[]{}, ""), adData);
            if (!TextUtils.isEmpty(extra)) {
                eventMap.put(DraraVio.XorUtil.xorString(new byte[]{}, ""), extra);
            }
            this.requestPartyAction(eventId, eventMap);
        }
    }
 
    /**
     * Map form of the party action; the overload below sends the event content as one string.
     */
    public void requestPartyAction(int eventId, Map<String, String> eventContent) {
        if (useNewSdk()) {
            PartyManager.getInstance().requestPartyAction(eventId, eventContent);
        } else {
            fennoVan.PartyManager.getInstance().requestPartyAction(eventId, eventContent);
        }
    }

    public void requestPartyAction(int eventId, String eventString) {
        if (useNewSdk()) {
            PartyManager.getInstance().requestPartyAction(eventId, eventString);
        } else {
            fennoVan.PartyManager.getInstance().requestPartyAction(eventId, eventString);
        }
    }

    public void fetchPartyList() {
        if (useNewSdk()) {
            PartyManager.getInstance().fetchPartyList();
        } else {
            fennoVan.PartyManager.getInstance().fetchPartyList();
        }
    }

    /**
     * Calls onPartyChanged on the active PartyManager with valueGroup.
     */
    public void refreshPartyList(String valueGroup) {
        if (useNewSdk()) {
            PartyManager.getInstance().onPartyChanged(valueGroup);
        } else {
            fennoVan.PartyManager.getInstance().onPartyChanged(valueGroup);
        }
    }

    /**
     * Passes abTestName to onPartyEvent of the active PartyManager.
     */
    public void ZuWg24V_party(String abTestName) {
        if (useNewSdk()) {
            PartyManager.getInstance().onPartyEvent(abTestName);
        } else {
            fennoVan.PartyManager.getInstance().onPartyEvent(abTestName);
        }
    }
    
    /**
     * Sends two events with a duration of -1, which sendEvent never attaches. Both are tagged with
     * the first-launch flag, read once up front.
     */
    public void sendAppStartEvents() {
        final boolean firstLaunch = isFirstLaunch();
        sendEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), -1, firstLaunch);
        sendEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), -1, firstLaunch);
    }

    /**
     * Each launch-step sender reads the time since launch just before logging. A value of 0 or
     * below, or of 120000 and above, is sent without a duration.
     */
    public void sendSocketStartEvent() {
        final long duration = SdkCore.getTimeSinceLaunch();
        sendEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), duration, isFirstLaunch());
    }

    public void sendSocketConnectedEvent() {
        final long duration = SdkCore.getTimeSinceLaunch();
        sendEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), duration, isFirstLaunch());
    }

    /**
     * RenroTo.SessionManager.login calls this after entering its logging-in state and before
     * building the login request.
     */
    public void sendLoginStartEvent() {
        final long duration = SdkCore.getTimeSinceLaunch();
        sendEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), duration, isFirstLaunch());
    }

    /**
     * RenroTo.SessionManager calls this only after a login response was accepted and the state was
     * set to logged in.
     */
    public void sendLoginSucceededEvent() {
        sessionCount++;
        final long duration = SdkCore.getTimeSinceLaunch();
        sendEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), duration, isFirstLaunch());
    }

    public void sendGameStartEvent() {
        final long duration = SdkCore.getTimeSinceLaunch();
        sendEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), duration, isFirstLaunch());
    }
    
    /**
     * Goes through DialogManager with no stack switch, so both stacks share this dialog path.
     */
    public void showDialog(String message, boolean exitOnDismiss, String packageName, String url) {
        DialogManager.getInstance().show(message, exitOnDismiss, packageName, url);
    }

    /**
     * On the old stack start() connects only on its first call, so repeated startSession calls
     * open no further connections.
     */
    public void startSession() {
        if (useNewSdk()) {
            GarneVan.SessionManager.getInstance().start();
        } else {
            RenroTo.SessionManager.getInstance().start();
        }
    }

    /**
     * Config lookups go to the active stack's remote-config manager, which decides when the
     * default is returned.
     */
    public boolean getEnableFunc(String funcName) {
        if (useNewSdk()) {
            return DrasaLix.ConfigManager.getInstance().getEnableFunc(funcName);
        } else {
            return braveDor.RemoteConfigManager.getInstance().getEnableFunc(funcName);
        }
    }

    public boolean getBooleanValue(String name, boolean defaultValue) {
        if (useNewSdk()) {
            return DrasaLix.ConfigManager.getInstance().getBooleanValue(name, defaultValue);
        } else {
            return braveDor.RemoteConfigManager.getInstance().getBooleanValue(name, defaultValue);
        }
    }

    public float getNumberValue(String name, float defaultValue) {
        if (useNewSdk()) {
            return DrasaLix.ConfigManager.getInstance().getNumberValue(name, defaultValue);
        } else {
            return braveDor.RemoteConfigManager.getInstance().getNumberValue(name, defaultValue);
        }
    }

    public String getStringValue(String name, String defaultValue) {
        if (useNewSdk()) {
            return DrasaLix.ConfigManager.getInstance().getStringValue(name, defaultValue);
        } else {
            return braveDor.RemoteConfigManager.getInstance().getStringValue(name, defaultValue);
        }
    }

    public boolean isBillingInitSuccess() {
        if (useNewSdk()) {
            return garmeRia.IapManager.getInstance().isBillingInitSuccess();
        } else {
            return fennoVan.BillingManager.getInstance().isBillingInitSuccess();
        }
    }

    /**
     * Uses an empty user string for callers that have none.
     */
    public void launchBillingFlow(String productId) {
        launchBillingFlow(productId, "");
    }

    /**
     * Only the old BillingManager receives user; the new path launches through BillingSdk with the
     * product id alone.
     */
    public void launchBillingFlow(String productId, String user) {
        if (useNewSdk()) {
            BillingSdk.launchBillingFlow(productId);
        } else {
            fennoVan.BillingManager.getInstance().launchBillingFlow(productId, user);
        }
    }

    public void consumeBillingIapPurchase(String purchaseToken) {
        if (useNewSdk()) {
            garmeRia.IapManager.getInstance().consumeBillingIapPurchase(purchaseToken);
        } else {
            fennoVan.BillingManager.getInstance().consumeBillingIapPurchase(purchaseToken);
        }
    }
    
    /**
     * The app start and stop hooks are both empty, so calling them has no effect.
     */
    public void onAppStart() {
    }

    public void onAppStop() {
    }

}
