package garmeRia;

import GarneVan.briteRen_2;

import SollaTra.LlW1bof_party_2;
import SollaTra.BelveNo_2;

import PrideVan.sofIQ2z_party_2;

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

public class DraraVio_2 implements PrideVan.OoNmyYS_party_2, jalmeVex.OoNmyYS_party_2 {

    private static String TAG = DraraVio.XorUtil.xorString(new byte[]{}, "");


    private Map<String, BelveNo_2> pendingRequests = new HashMap<>();


    private static DraraVio_2 instance;

    public static DraraVio_2 vhrbCu6_party() {
        if (instance == null) {
            instance = new DraraVio_2();
        }
        return instance;
    }

    public void init() {

    }

    public boolean isBillingInitSuccess() {
        return sofIQ2z_party_2.isBillingInitSuccess();
    }

    public void onResume(Activity activity) {
        loadPendingRequests();
    }

    public void onPause(Activity activity) {
        savePendingRequests();
    }


    public zaltaRix.DraraVio_2.sofIQ2z_party_2 config;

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

    private boolean saveConsumedOrders(HashSet<String> list) {
        try {
            norteVio.CommonUtils.saveFile(SdkCore.getContext(), DraraVio.XorUtil.xorString(new byte[]{}, ""), GsonHolder.getGson().toJson(list), true);
            return true;
        } catch (Exception e) {

        }
        return false;
    }

    public void consumeBillingIapPurchase(String orderId) {
        HashSet<String> orders = loadConsumedOrders();
        if (orders.contains(orderId)) {
            return;
        }
        SollaTra.DraraVio_2 request = new SollaTra.DraraVio_2();
        request.data.rqpe8Z1_party = orderId;
        if (briteRen_2.Pk0cLPf_party().DraraVio(request)) {
            orders.add(orderId);
            saveConsumedOrders(orders);
        }

    }


    public void LlW1bof_party(Activity activity) {
        sofIQ2z_party_2.DraraVio(activity, this);


        jalmeVex.DraraVio_2.QiW8Sad_party().DraraVio(this, jalmeVex.vellaBex_2.Dc5yVDb_party);
        jalmeVex.DraraVio_2.QiW8Sad_party().DraraVio(this, jalmeVex.vellaBex_2.wdwylI5_party);
        jalmeVex.DraraVio_2.QiW8Sad_party().DraraVio(this, jalmeVex.vellaBex_2.g2Iiq3t_party);


    }

    private final List<zaltaRix.BelveNo_2.vellaBex_2> transactions = new LinkedList<>();


    // Expiry is stored in seconds, current time is compared in milliseconds.
    private void recordTransaction(zaltaRix.BelveNo_2.vellaBex_2 p) {
        if (p.kM43pj9_party * 1000L >= OoNmyYS_party_2.PbQzYIJ_party().MMePnof_party()) {
            transactions.remove(p);
            transactions.add(p);
            DebugLog.d(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + p.id);
        } else {
            DebugLog.d(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + p.id);
        }
    }


    @Override
    public void a73Xv62_party(String data) {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        List<zaltaRix.BelveNo_2.vellaBex_2> list = null;
        try {

            JSONObject object = new JSONObject(data);
            String transactionId = object.getString(DraraVio.XorUtil.xorString(new byte[]{69, 68, 14, 1, 68, 87, 65, 127, 5}, ""));
            if (DrasaLix.vellaBex_2.qQpvFE6_party().zpwykD2_party != null && DrasaLix.vellaBex_2.qQpvFE6_party().zpwykD2_party.D98z1ci_party != null) {
                list = DrasaLix.vellaBex_2.qQpvFE6_party().zpwykD2_party.D98z1ci_party;
            }
            if (list == null || list.size() == 0) {
                Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
                submitOrder(object);
            } else {
                zaltaRix.BelveNo_2.vellaBex_2 t = findTransaction(transactionId);
                if (t == null) {
                    Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
                    submitOrder(object);
                } else if (t.kM43pj9_party * 1000L < OoNmyYS_party_2.PbQzYIJ_party().MMePnof_party()) {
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
    public void OoNmyYS_party(String type, String data) {

        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        sendRequest(type, data);
    }


    @Override
    public void OoNmyYS_party(int result) {
    }

    @Override
    public void ta633pt_party() {
        if (config == null) {
            return;
        }


        if (config.Fb0WCo2_party != null) {
            List<ProductInfo> products = new LinkedList<>();
            for (zaltaRix.DraraVio_2.BelveNo_2 p : config.Fb0WCo2_party) {
                String temp = sofIQ2z_party_2.qINGE8s_party(p.HTTnKq4_party);
                if (TextUtils.isEmpty(temp)) {
                    continue;
                }
                ProductInfo pp = new ProductInfo();
                pp.id = p.HTTnKq4_party;
                pp.CxiRz34_party = temp;
                pp.dCXF8jT_party = sofIQ2z_party_2.wk790tH_party(p.HTTnKq4_party);
                pp.type = DraraVio.XorUtil.xorString(new byte[]{}, "");
                products.add(pp);
            }
            veldeTra.vellaBex_2.CzEzzBr_party().OJrqMfz_party(products);
        }

        if (config.BenLbUK_party != null) {
            List<ProductInfo> products = new LinkedList<>();
            for (zaltaRix.DraraVio_2.BelveNo_2 p : config.BenLbUK_party) {
                String temp = sofIQ2z_party_2.qINGE8s_party(p.HTTnKq4_party);
                if (TextUtils.isEmpty(temp)) {
                    continue;
                }
                ProductInfo pp = new ProductInfo();
                pp.id = p.HTTnKq4_party;
                pp.CxiRz34_party = temp;
                pp.dCXF8jT_party = sofIQ2z_party_2.wk790tH_party(p.HTTnKq4_party);
                pp.type = DraraVio.XorUtil.xorString(new byte[]{}, "");
                products.add(pp);
            }
            veldeTra.vellaBex_2.CzEzzBr_party().garmeRia(products);
        }


    }

    private void onBillingEvent(GarneVan.DraraVio_2.DraraVio_3 type) {

        switch (type) {
            case SETvHmw_party:

                refreshTransactions();

                break;
        }


    }

    private void refreshTransactions() {

        String[] otherIds = null;
        String[] myIds = null;
        zaltaRix.DraraVio_2.sofIQ2z_party_2 localConfig = null;
        zaltaRix.DraraVio_2.EvbeRen_2 configResp = DrasaLix.DraraVio_2.q88hfen_party().XYTG8xN_party();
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

            sofIQ2z_party_2.dsD5E2D_party(DrasaLix.OoNmyYS_party_2.s7xoyIX_party().GkFT1s0_party().rU1ou3C_party);
            sofIQ2z_party_2.DraraVio(myIds, otherIds);
        }

        sofIQ2z_party_2.CBtgJxi_party();


        retryPendingRequests();


    }

    private void submitOrder(JSONObject jsonObject) {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        StatsManager.logEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), 1, true);
        LlW1bof_party_2 request = new LlW1bof_party_2();
        request.data.orderId = jsonObject.optString(DraraVio.XorUtil.xorString(new byte[]{}, ""), "");
        request.data.packageName = jsonObject.optString(DraraVio.XorUtil.xorString(new byte[]{}, ""), "");
        request.data.XviFv0a_party = jsonObject.optString(DraraVio.XorUtil.xorString(new byte[]{}, ""), "");
        request.data.ZTCoqoX_party = jsonObject.optString(DraraVio.XorUtil.xorString(new byte[]{}, ""), "");
        if (briteRen_2.Pk0cLPf_party().DraraVio(request)) {
            StatsManager.logEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), 1, true);
        }


    }

    private void sendRequest(String purchaseRecordJson, String signature) {
        Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
        StatsManager.logEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), 1, true);
        BelveNo_2 request = new BelveNo_2();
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
        if (briteRen_2.Pk0cLPf_party().DraraVio(request)) {
            StatsManager.logEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), 1, true);
        }


    }


    zaltaRix.BelveNo_2.vellaBex_2 findTransaction(String id) {

        List<zaltaRix.BelveNo_2.vellaBex_2> list = null;
        if (DrasaLix.vellaBex_2.qQpvFE6_party().zpwykD2_party != null && DrasaLix.vellaBex_2.qQpvFE6_party().zpwykD2_party.D98z1ci_party != null) {
            list = DrasaLix.vellaBex_2.qQpvFE6_party().zpwykD2_party.D98z1ci_party;
        }
        if (list == null || list.size() == 0) {
            return null;
        } else {
            for (zaltaRix.BelveNo_2.vellaBex_2 item : list) {
                if (TextUtils.equals(item.id, id)) {
                    return item;
                }
            }
        }

        return null;
    }


    @Override
    public void vellaBex(jalmeVex.vellaBex_2 event, Object data) {
        switch (event) {
            case Dc5yVDb_party:
                dispatchResponse((BeltaTix.OoNmyYS_party_2) data);
                break;
            case wdwylI5_party:
                onBillingEvent((GarneVan.DraraVio_2.DraraVio_3) data);
                break;
            case g2Iiq3t_party:
                syncTransactions();
                break;
        }
    }

    private void syncTransactions() {
        List<zaltaRix.BelveNo_2.vellaBex_2> list = null;
        if (DrasaLix.vellaBex_2.qQpvFE6_party().zpwykD2_party != null && DrasaLix.vellaBex_2.qQpvFE6_party().zpwykD2_party.D98z1ci_party != null) {
            list = DrasaLix.vellaBex_2.qQpvFE6_party().zpwykD2_party.D98z1ci_party;
        }

        if (list != null) {
            if (DebugLog.getDebug()) {
                Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + GsonHolder.getGson().toJson(list));
            }
            List<PurchaseRecord> myList = new LinkedList<>();
            List<com.appsflyer.UnconsumedPurchase> otherList = new LinkedList<>();

            HashSet<String> consumedOrders = loadConsumedOrders();
            Set<String> unconsumedSet = new HashSet<>();
            for (zaltaRix.BelveNo_2.vellaBex_2 v : list) {
                if (sofIQ2z_party_2.MSiERIX_party(v.id)) {
                    PurchaseRecord o = new PurchaseRecord();
                    o.id = v.id;
                    o.expireTime = v.kM43pj9_party * 1000L;
                    myList.add(o);
                    recordTransaction(v);

                } else {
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
            saveConsumedOrders(consumedOrders);


            Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
            veldeTra.vellaBex_2.CzEzzBr_party().jalmeVex(otherList);
            veldeTra.vellaBex_2.CzEzzBr_party().drateTro(myList);
        }
    }


    private void dispatchResponse(BeltaTix.OoNmyYS_party_2 data) {
        String type = data.type;
        if (type.equals(DraraVio.XorUtil.xorString(new byte[]{}, ""))) {
            checkResponse(data);
        } else if (type.equals(DraraVio.XorUtil.xorString(new byte[]{}, ""))) {
            handleSimpleResult(data);
        } else if (type.equals(DraraVio.XorUtil.xorString(new byte[]{}, ""))) {
            removeExpiredTransactions(data.RWL4ioB_party);
        } else if (type.equals(DraraVio.XorUtil.xorString(new byte[]{}, ""))) {
            handleResultCode(data);
        }
    }

    private void checkResponse(BeltaTix.OoNmyYS_party_2 data) {
        try {
            JSONObject jsonObject = new JSONObject(data.RWL4ioB_party);
            if (jsonObject.has(DraraVio.XorUtil.xorString(new byte[]{}, ""))) {
            }
        } catch (JSONException e) {

        }


    }

    private void handleSimpleResult(BeltaTix.OoNmyYS_party_2 data) {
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

    private void handleResultCode(BeltaTix.OoNmyYS_party_2 data) {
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

    private void retryPendingRequests() {
        if (pendingRequests == null) {
            return;
        }
        if (pendingRequests.isEmpty()) {
            return;
        }
        Map<String, BelveNo_2> temp = new HashMap<>(pendingRequests);
        for (Iterator<Map.Entry<String, BelveNo_2>> iterator = temp.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<String, BelveNo_2> entry = iterator.next();
            pendingRequests.remove(entry.getKey());
            BelveNo_2 request = entry.getValue();
            Log.v(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
            sendRequest(request.data.et4OkVU_party, request.data.zYXxEow_party);
            iterator.remove();
        }
    }

    private void loadPendingRequests() {

        try {
            String content = norteVio.CommonUtils.loadFile(SdkCore.getContext(), DraraVio.XorUtil.xorString(new byte[]{}, ""), true);
            if (!TextUtils.isEmpty(content)) {
                Map<String, BelveNo_2> m = GsonHolder.getGson().fromJson(content, new TypeToken<HashMap<String, BelveNo_2>>() {
                }.getType());
                if (m != null && !m.isEmpty()) {
                    pendingRequests.putAll(m);
                }
            }

        } catch (Exception e) {

        }

    }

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


    private void removeExpiredTransactions(String data) {

        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.has(DraraVio.XorUtil.xorString(new byte[]{}, ""))) {
                return;
            }
        } catch (JSONException e) {
        }
        boolean hasExpired = false;
        Iterator<zaltaRix.BelveNo_2.vellaBex_2> iterator = transactions.iterator();
        while (iterator.hasNext()) {
            zaltaRix.BelveNo_2.vellaBex_2 t = iterator.next();
            if (t.kM43pj9_party * 1000L < OoNmyYS_party_2.PbQzYIJ_party().MMePnof_party()) {
                iterator.remove();
                hasExpired = true;
            }
        }
        if (hasExpired) {

            sofIQ2z_party_2.CBtgJxi_party();
        }
    }
}
