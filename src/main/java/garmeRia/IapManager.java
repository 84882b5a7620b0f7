/*
 * Connects a billing SDK to a server connection. Purchase results from the billing SDK become
 * verify or order requests sent through ConnectionManager, and server replies arriving on the
 * EventBus update a map of pending verify requests and a list of active subscription transactions.
 * Pending verify requests are keyed by order id until a reply with code 200 or -1 removes them.
 * onPause writes them to a file and clears the map, onResume reads them back, and a session state
 * event resends whatever is left. Order ids already sent for consumption are kept in a second file
 * so each is sent only once. Expiry values on transactions are in seconds and are multiplied by
 * 1000 before being compared with the server clock in milliseconds.
 */
package garmeRia;

import GarneVan.ConnectionManager;

import SollaTra.OrderRequest;
import SollaTra.VerifyPurchaseRequest;

import PrideVan.BillingSdk;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.ProductInfo;
import com.appsflyer.SdkCore;
import com.appsflyer.DebugLog;
import com.appsflyer.PurchaseRecord;
import com.appsflyer.GsonHolder;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import drateTro.StatsManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Single instance that serves as both the billing SDK listener and an EventBus subscriber, so
 * billing callbacks and server replies reach the same pendingRequests and transactions state.
 */
public class IapManager implements PrideVan.BillingListener, jalmeVex.EventSubscriber {

    /**
     * Log tag shared by every Log and DebugLog call in the class.
     */
    private static String TAG = DraraVio.XorUtil.xorString(new byte[]{}, "");


    /**
     * Verify requests awaiting a server verdict, keyed by order id. sendRequest adds an entry only
     * when the purchase record parses and has a non-empty order id. handleResultCode removes it on
     * code 200 or -1, and retryPendingRequests removes it just before resending.
     */
    private Map<String, VerifyPurchaseRequest> pendingRequests = new HashMap<>();


    private static IapManager instance;

    /**
     * Creates the shared instance on first call without any locking.
     */
    public static IapManager getInstance() {
        if (instance == null) {
            instance = new IapManager();
        }
        return instance;
    }

    public void init() {

    }

    public boolean isBillingInitSuccess() {
        return BillingSdk.isBillingInitSuccess();
    }

    /**
     * Merges the entries saved by the last onPause back into memory. Because onPause clears the
     * map after writing, a pause and resume cycle leaves the same requests pending.
     */
    public void onResume(Activity activity) {
        loadPendingRequests();
    }

    public void onPause(Activity activity) {
        savePendingRequests();
    }


    /**
     * Product lists taken from the remote config by refreshTransactions. onSkuDetailsReady returns
     * early while this is still null.
     */
    public zaltaRix.RemoteConfigData.ProductConfig config;

    /**
     * Reads the consumed order ids as a JSON set. A missing file, unparsable content or a null
     * parse all give an empty set, which means nothing has been consumed yet.
     */
    private HashSet<String> loadConsumedOrders() {
        try {
            String content = norteVio.CommonUtils.loadFile(SdkCore.getContext(), DraraVio.XorUtil.xorString(new byte[]{}, ""), true);
            HashSet<String> list = GsonHolder.getGson().fromJson(content, new TypeToken<Set<String>>() {
            }.getType());
            if (list == null) {
                list = new HashSet<>();
            }
            return list;
        } catch (Exception e) {

        }
        return new HashSet<>();
    }

    /**
     * Returns false when any exception is thrown while writing. The callers in this class ignore
     * the result.
     */
    private boolean saveConsumedOrders(HashSet<String> list) {
        try {
            norteVio.CommonUtils.saveFile(SdkCore.getContext(), DraraVio.XorUtil.xorString(new byte[]{}, ""), GsonHolder.getGson().toJson(list), true);
            return true;
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Sends a consume request at most once per order id. The id is stored only when sendMessage
     * returns true, so a failed send leaves it eligible for another call. For example, the first
     * call with "A" sends and stores "A", and a second call with "A" returns at once.
     */
    public void consumeBillingIapPurchase(String orderId) {
        HashSet<String> orders = loadConsumedOrders();
        if (orders.contains(orderId)) {
            return;
        }
        SollaTra.ConsumeRequest request = new SollaTra.ConsumeRequest();
        request.data.rqpe8Z1_party = orderId;
        if (ConnectionManager.getInstance().sendMessage(request)) {
            orders.add(orderId);
            saveConsumedOrders(orders);
        }

    }


    /**
     * Must run before purchases or server events are expected: it makes this object the billing
     * listener and subscribes to the three event types that onEvent dispatches.
     */
    public void register(Activity activity) {
        BillingSdk.init(activity, this);


        jalmeVex.EventBus.getInstance().subscribe(this, jalmeVex.EventType.Dc5yVDb_party);
        jalmeVex.EventBus.getInstance().subscribe(this, jalmeVex.EventType.wdwylI5_party);
        jalmeVex.EventBus.getInstance().subscribe(this, jalmeVex.EventType.g2Iiq3t_party);


    }

    /**
     * Subscription transactions that were unexpired when recorded. removeExpiredTransactions
     * prunes the ones whose time has since passed.
     */
    private final List<zaltaRix.UserDataMessage.Transaction> transactions = new LinkedList<>();


    // Expiry is stored in seconds, current time is compared in milliseconds.
    private void recordTransaction(zaltaRix.UserDataMessage.Transaction p) {
        // Removing before adding keeps a transaction that is recorded again from appearing twice,
        // using Transaction's equals, and moves it to the end. An expiry of 100 seconds becomes
        // 100000 ms, so it counts as active only while the server time is at most 100000.
        if (p.kM43pj9_party * 1000L >= ServerClock.getInstance().getServerTime()) {
            transactions.remove(p);
            transactions.add(p);
            DebugLog.d(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + p.id);
        } else {
            DebugLog.d(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + p.id);
        }
    }


    @Override
    public void onSubscriptionPurchased(String data) {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        List<zaltaRix.UserDataMessage.Transaction> list = null;
        try {

            JSONObject object = new JSONObject(data);
            String transactionId = object.getString(DraraVio.XorUtil.xorString(new byte[]{69, 68, 14, 1, 68, 87, 65, 127, 5}, ""));
            if (DrasaLix.UserDataHolder.getInstance().userData != null && DrasaLix.UserDataHolder.getInstance().userData.D98z1ci_party != null) {
                list = DrasaLix.UserDataHolder.getInstance().userData.D98z1ci_party;
            }
            if (list == null || list.size() == 0) {
                Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
                submitOrder(object);
            } else {
                zaltaRix.UserDataMessage.Transaction t = findTransaction(transactionId);
                if (t == null) {
                    Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
                    submitOrder(object);
                } else if (t.kM43pj9_party * 1000L < ServerClock.getInstance().getServerTime()) {
                    Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
                    submitOrder(object);
                } else {
                    Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
                    recordTransaction(t);
                }
            }


            DebugLog.d(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + (list == null || list.size() == 0));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onPurchaseResult(String type, String data) {

        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        sendRequest(type, data);
    }


    @Override
    public void onPurchaseResult(int result) {
    }

    /**
     * Builds one ProductInfo list per product group and skips any product whose price from
     * BillingSdk is empty. Fb0WCo2_party goes to onInAppProducts and BenLbUK_party goes to
     * onSubscriptionProducts. These are the same groups that refreshTransactions passes as myIds
     * and otherIds. A null group sends no callback, while a group with every price empty sends an
     * empty list.
     */
    @Override
    public void onSkuDetailsReady() {
        if (config == null) {
            return;
        }


        if (config.Fb0WCo2_party != null) {
            List<ProductInfo> products = new LinkedList<>();
            for (zaltaRix.RemoteConfigData.Product p : config.Fb0WCo2_party) {
                String temp = BillingSdk.getPrice(p.HTTnKq4_party);
                if (TextUtils.isEmpty(temp)) {
                    continue;
                }
                ProductInfo pp = new ProductInfo();
                pp.id = p.HTTnKq4_party;
                pp.CxiRz34_party = temp;
                pp.dCXF8jT_party = BillingSdk.getOriginalPrice(p.HTTnKq4_party);
                pp.type = DraraVio.XorUtil.xorString(new byte[]{}, "");
                products.add(pp);
            }
            veldeTra.CallbackManager.getInstance().onInAppProducts(products);
        }

        if (config.BenLbUK_party != null) {
            List<ProductInfo> products = new LinkedList<>();
            for (zaltaRix.RemoteConfigData.Product p : config.BenLbUK_party) {
                String temp = BillingSdk.getPrice(p.HTTnKq4_party);
                if (TextUtils.isEmpty(temp)) {
                    continue;
                }
                ProductInfo pp = new ProductInfo();
                pp.id = p.HTTnKq4_party;
                pp.CxiRz34_party = temp;
                pp.dCXF8jT_party = BillingSdk.getOriginalPrice(p.HTTnKq4_party);
                pp.type = DraraVio.XorUtil.xorString(new byte[]{}, "");
                products.add(pp);
            }
            veldeTra.CallbackManager.getInstance().onSubscriptionProducts(products);
        }


    }

    /**
     * Only the SETvHmw_party session state triggers a refresh. Every other state is ignored.
     */
    private void onBillingEvent(GarneVan.SessionManager.State type) {

        switch (type) {
            case SETvHmw_party:

                refreshTransactions();

                break;
        }


    }

    /**
     * Reads the current remote config and stores its product config in the config field. When the
     * product config is present, it builds the id arrays of both groups and queries their details,
     * and either array stays null when its group is absent. Restoring purchases and retrying
     * pending requests run even when no config is available.
     */
    private void refreshTransactions() {

        String[] otherIds = null;
        String[] myIds = null;
        zaltaRix.RemoteConfigData.ProductConfig localConfig = null;
        zaltaRix.RemoteConfigData.RemoteConfig configResp = DrasaLix.ConfigManager.getInstance().getRemoteConfig();
        if (configResp != null && configResp.LSVzC62_party != null && configResp.LSVzC62_party.rVvMVru_party != null) {
            localConfig = configResp.LSVzC62_party.rVvMVru_party;
            config = localConfig;
        }
        if (localConfig != null) {
            if (localConfig.BenLbUK_party != null) {
                otherIds = new String[localConfig.BenLbUK_party.size()];
                for (int i = 0; i < localConfig.BenLbUK_party.size(); i++) {
                    otherIds[i] = localConfig.BenLbUK_party.get(i).HTTnKq4_party;
                }
            }

            if (localConfig.Fb0WCo2_party != null) {
                myIds = new String[localConfig.Fb0WCo2_party.size()];
                for (int i = 0; i < localConfig.Fb0WCo2_party.size(); i++) {
                    myIds[i] = localConfig.Fb0WCo2_party.get(i).HTTnKq4_party;
                }
            }

            BillingSdk.setExtra(DrasaLix.IdentityHolder.getInstance().getInfo().rU1ou3C_party);
            BillingSdk.querySkuDetails(myIds, otherIds);
        }

        // Runs on every refresh, so purchases known to the billing SDK are re-reported after each
        // qualifying session state.
        BillingSdk.restorePurchases();


        retryPendingRequests();


    }

    /**
     * Every field is read with optString and a default of "", so missing keys send empty strings
     * instead of throwing. The second stats event is logged only when sendMessage reports success.
     */
    private void submitOrder(JSONObject jsonObject) {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        StatsManager.logEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), 1, true);
        OrderRequest request = new OrderRequest();
        request.data.orderId = jsonObject.optString(DraraVio.XorUtil.xorString(new byte[]{}, ""), "");
        request.data.packageName = jsonObject.optString(DraraVio.XorUtil.xorString(new byte[]{}, ""), "");
        request.data.XviFv0a_party = jsonObject.optString(DraraVio.XorUtil.xorString(new byte[]{}, ""), "");
        request.data.ZTCoqoX_party = jsonObject.optString(DraraVio.XorUtil.xorString(new byte[]{}, ""), "");
        if (ConnectionManager.getInstance().sendMessage(request)) {
            StatsManager.logEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), 1, true);
        }


    }

    /**
     * The request goes into pendingRequests before it is sent. A failed send therefore still
     * leaves it for retryPendingRequests, and a reply that arrives quickly can remove it. A record
     * that doesn't parse, or has no order id, is still sent but is never retried. A second request
     * with the same order id replaces the first.
     */
    private void sendRequest(String purchaseRecordJson, String signature) {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        StatsManager.logEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), 1, true);
        VerifyPurchaseRequest request = new VerifyPurchaseRequest();
        request.data.et4OkVU_party = purchaseRecordJson;
        request.data.zYXxEow_party = signature;
        request.data.packageName = SdkCore.getContext().getPackageName();
        try {
            JSONObject jsonObject = new JSONObject(request.data.et4OkVU_party);
            String orderId = jsonObject.optString(DraraVio.XorUtil.xorString(new byte[]{}, ""), "");
            if (!TextUtils.isEmpty(orderId)) {
                pendingRequests.put(orderId, request);
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }
        if (ConnectionManager.getInstance().sendMessage(request)) {
            StatsManager.logEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), 1, true);
        }


    }


    /**
     * Linear search of the user data transactions that returns the first one whose id matches.
     * TextUtils.equals treats two nulls as equal. Returns null when the list is missing or empty.
     */
    zaltaRix.UserDataMessage.Transaction findTransaction(String id) {

        List<zaltaRix.UserDataMessage.Transaction> list = null;
        if (DrasaLix.UserDataHolder.getInstance().userData != null && DrasaLix.UserDataHolder.getInstance().userData.D98z1ci_party != null) {
            list = DrasaLix.UserDataHolder.getInstance().userData.D98z1ci_party;
        }
        if (list == null || list.size() == 0) {
            return null;
        } else {
            for (zaltaRix.UserDataMessage.Transaction item : list) {
                if (TextUtils.equals(item.id, id)) {
                    return item;
                }
            }
        }

        return null;
    }


    @Override
    public void onEvent(jalmeVex.EventType event, Object data) {
        switch (event) {
            case Dc5yVDb_party:
                dispatchResponse((BeltaTix.ServerMessage) data);
                break;
            case wdwylI5_party:
                onBillingEvent((GarneVan.SessionManager.State) data);
                break;
            case g2Iiq3t_party:
                syncTransactions();
                break;
        }
    }

    /**
     * Splits the user data transactions by BillingSdk.isSubscription. Subscriptions become
     * PurchaseRecord entries with their expiry in milliseconds and are recorded locally. Other
     * transactions become unconsumed purchases unless their order id is already in the consumed
     * file. Nothing happens when the list is null. Unconsumed purchases are delivered before
     * subscriptions.
     */
    private void syncTransactions() {
        List<zaltaRix.UserDataMessage.Transaction> list = null;
        if (DrasaLix.UserDataHolder.getInstance().userData != null && DrasaLix.UserDataHolder.getInstance().userData.D98z1ci_party != null) {
            list = DrasaLix.UserDataHolder.getInstance().userData.D98z1ci_party;
        }

        if (list != null) {
            if (DebugLog.getDebug()) {
                Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + GsonHolder.getGson().toJson(list));
            }
            List<PurchaseRecord> myList = new LinkedList<>();
            List<com.appsflyer.UnconsumedPurchase> otherList = new LinkedList<>();

            HashSet<String> consumedOrders = loadConsumedOrders();
            Set<String> unconsumedSet = new HashSet<>();
            for (zaltaRix.UserDataMessage.Transaction v : list) {
                if (BillingSdk.isSubscription(v.id)) {
                    PurchaseRecord o = new PurchaseRecord();
                    o.id = v.id;
                    o.expireTime = v.kM43pj9_party * 1000L;
                    myList.add(o);
                    recordTransaction(v);

                } else {
                    // The id is collected before the consumed check so that consumed ids still
                    // present in the list survive the trimming below. For example, with consumed
                    // {A, B} and one non-subscription for A, A is left out of otherList, B is
                    // dropped, and the file becomes {A}.
                    unconsumedSet.add(v.rqpe8Z1_party);
                    if (consumedOrders.contains(v.rqpe8Z1_party)) {
                        continue;
                    }

                    com.appsflyer.UnconsumedPurchase o = new com.appsflyer.UnconsumedPurchase();
                    o.id = v.id;
                    o.orderId = v.rqpe8Z1_party;
                    otherList.add(o);
                }


            }
            // Drop consumed order ids that are no longer in the current list.
            Iterator<String> iterator = consumedOrders.iterator();
            while (iterator.hasNext()) {
                String id = iterator.next();
                if (!unconsumedSet.contains(id)) {
                    iterator.remove();
                }
            }
            // The trimmed set is written even when nothing was removed.
            saveConsumedOrders(consumedOrders);


            Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
            veldeTra.CallbackManager.getInstance().onUnconsumedPurchases(otherList);
            veldeTra.CallbackManager.getInstance().onSubscriptionPurchases(myList);
        }
    }


    /**
     * Routes a server message to one of four handlers by comparing its type string. A type
     * matching none of them is ignored.
     */
    private void dispatchResponse(BeltaTix.ServerMessage data) {
        String type = data.type;
        if (type.equals(DraraVio.XorUtil.xorString(new byte[]{}, ""))) {
            checkResponse(data);
        } else if (type.equals(DraraVio.XorUtil.xorString(new byte[]{}, ""))) {
            handleSimpleResult(data);
        } else if (type.equals(DraraVio.XorUtil.xorString(new byte[]{}, ""))) {
            // Only the raw payload is passed on, since pruning depends on the payload and the
            // local transaction list, not on the message itself.
            removeExpiredTransactions(data.RWL4ioB_party);
        } else if (type.equals(DraraVio.XorUtil.xorString(new byte[]{}, ""))) {
            handleResultCode(data);
        }
    }

    private void checkResponse(BeltaTix.ServerMessage data) {
        try {
            JSONObject jsonObject = new JSONObject(data.RWL4ioB_party);
            if (jsonObject.has(DraraVio.XorUtil.xorString(new byte[]{}, ""))) {
            }
        } catch (JSONException e) {

        }


    }

    /**
     * The result code is read from a nested object, and the stats event is logged only when it is
     * 0. When the nested object is absent, an alternative field is logged instead. Any parse or
     * lookup failure is swallowed.
     */
    private void handleSimpleResult(BeltaTix.ServerMessage data) {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        try {
            JSONObject jsonObject = new JSONObject(data.RWL4ioB_party);
            if (jsonObject.has(DraraVio.XorUtil.xorString(new byte[]{}, ""))) {
                jsonObject = jsonObject.getJSONObject(DraraVio.XorUtil.xorString(new byte[]{}, ""));
                if (jsonObject.has(DraraVio.XorUtil.xorString(new byte[]{}, ""))) {
                    int resultCode = jsonObject.getInt(DraraVio.XorUtil.xorString(new byte[]{}, ""));
                    Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + resultCode);
                    if (resultCode == 0) {
                        StatsManager.logEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), 1, true);
                    }
                }
            } else if (jsonObject.has(DraraVio.XorUtil.xorString(new byte[]{}, ""))) {
                Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + jsonObject.getString(DraraVio.XorUtil.xorString(new byte[]{}, "")));
            }
        } catch (Exception e) {

        }

    }

    /**
     * Code 200 logs a stats event and removes the order from pendingRequests. Code -1 removes it
     * without logging. Any other code leaves the entry, so the next retryPendingRequests sends it
     * again. An empty order id also leaves the entry in place.
     */
    private void handleResultCode(BeltaTix.ServerMessage data) {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        try {
            JSONObject jsonObject = new JSONObject(data.RWL4ioB_party);
            if (jsonObject.has(DraraVio.XorUtil.xorString(new byte[]{}, ""))) {
                jsonObject = jsonObject.getJSONObject(DraraVio.XorUtil.xorString(new byte[]{}, ""));
                if (jsonObject.has(DraraVio.XorUtil.xorString(new byte[]{}, ""))) {
                    int resultCode = jsonObject.getInt(DraraVio.XorUtil.xorString(new byte[]{}, ""));

                    if (resultCode == 200) {
                        StatsManager.logEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), 1, true);
                        String orderId = jsonObject.optString(DraraVio.XorUtil.xorString(new byte[]{}, ""), "");
                        if (!TextUtils.isEmpty(orderId)) {
                            Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + resultCode);
                            pendingRequests.remove(orderId);
                        }


                    } else if (resultCode == -1) {
                        String orderId = jsonObject.optString(DraraVio.XorUtil.xorString(new byte[]{}, ""), "");
                        if (!TextUtils.isEmpty(orderId)) {
                            Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + resultCode);
                            pendingRequests.remove(orderId);
                        }

                    } else {
                        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + resultCode);

                    }


                }
            } else if (jsonObject.has(DraraVio.XorUtil.xorString(new byte[]{}, ""))) {
                Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + jsonObject.getString(DraraVio.XorUtil.xorString(new byte[]{}, "")));
            }
        } catch (Exception e) {

        }
    }

    /**
     * Iterates over a copy because sendRequest adds back into pendingRequests during the loop,
     * which would break an iterator over the live map. Each entry is removed and then resent, so
     * sendRequest re-adds it under the same order id whenever its record still parses.
     */
    private void retryPendingRequests() {
        if (pendingRequests == null) {
            return;
        }
        if (pendingRequests.isEmpty()) {
            return;
        }
        Map<String, VerifyPurchaseRequest> temp = new HashMap<>(pendingRequests);
        for (Iterator<Map.Entry<String, VerifyPurchaseRequest>> iterator = temp.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<String, VerifyPurchaseRequest> entry = iterator.next();
            pendingRequests.remove(entry.getKey());
            VerifyPurchaseRequest request = entry.getValue();
            Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
            sendRequest(request.data.et4OkVU_party, request.data.zYXxEow_party);
            iterator.remove();
        }
    }

    /**
     * Empty content is skipped and parse errors are swallowed. Entries from the file replace
     * in-memory entries that have the same order id. The file is left in place and is overwritten
     * by the next save.
     */
    private void loadPendingRequests() {

        try {
            String content = norteVio.CommonUtils.loadFile(SdkCore.getContext(), DraraVio.XorUtil.xorString(new byte[]{}, ""), true);
            if (!TextUtils.isEmpty(content)) {
                Map<String, VerifyPurchaseRequest> m = GsonHolder.getGson().fromJson(content, new TypeToken<HashMap<String, VerifyPurchaseRequest>>() {
                }.getType());
                if (m != null && !m.isEmpty()) {
                    pendingRequests.putAll(m);
                }
            }

        } catch (Exception e) {

        }

    }

    /**
     * The in-memory map is cleared only after saveFile returns without throwing, so a failed write
     * keeps the requests in memory. Gson writes an empty map as "{}", so an empty map still
     * overwrites the earlier file.
     */
    private void savePendingRequests() {
        try {
            if (pendingRequests != null) {
                String content = GsonHolder.getGson().toJson(pendingRequests);
                if (!TextUtils.isEmpty(content)) {
                    norteVio.CommonUtils.saveFile(SdkCore.getContext(), DraraVio.XorUtil.xorString(new byte[]{}, ""), content, true);
                    pendingRequests.clear();
                }
            }

        } catch (Exception e) {

        }
    }


    /**
     * A payload that parses and has the checked key ends the call with no pruning, while a payload
     * that doesn't parse falls through to pruning. When at least one expired transaction is
     * removed, purchases are restored from the billing SDK.
     */
    private void removeExpiredTransactions(String data) {

        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.has(DraraVio.XorUtil.xorString(new byte[]{}, ""))) {
                return;
            }
        } catch (JSONException e) {
        }
        boolean hasExpired = false;
        Iterator<zaltaRix.UserDataMessage.Transaction> iterator = transactions.iterator();
        while (iterator.hasNext()) {
            zaltaRix.UserDataMessage.Transaction t = iterator.next();
            // An expiry of 100 seconds is dropped once the server time passes 100000 ms.
            if (t.kM43pj9_party * 1000L < ServerClock.getInstance().getServerTime()) {
                iterator.remove();
                hasExpired = true;
            }
        }
        if (hasExpired) {

            BillingSdk.restorePurchases();
        }
    }
}
