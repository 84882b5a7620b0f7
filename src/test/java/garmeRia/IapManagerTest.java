package garmeRia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.game.MainActivity;
import com.android.game.stub.JsonGateway;

import java.util.ArrayList;

import GarneVan.GatewaySession;

import layaair.game.browser.ExportJavaFunction;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import veldeTra.SdkBridge;

/** Billing and party on the JSON websocket stack, from the game's calls to the gateway stand-in and back to the engine. */
@RunWith(RobolectricTestRunner.class)
public class IapManagerTest {
    private static final String SKU = "gem_100";
    private JsonGateway gateway;

    @Before
    public void setUp() throws Exception {
        gateway = GatewaySession.loggedIn();
        if (!gateway.products.contains(SKU)) {
            gateway.products.add(SKU);
        }
        // the activity attaches billing; the engine is up
        Robolectric.buildActivity(MainActivity.class).setup();
        SdkBridge.init("", 0, "");
        GatewaySession.await(SdkBridge::isBillingInitSuccess);
        Cocos2dxJavascriptJavaBridge.scripts.clear();
    }

    // logs in again, as after a dropped link: the products and the user's records come with the login
    private void relogin() throws Exception {
        GatewaySession.loggedInAgain();
        GatewaySession.await(() -> IapManager.getInstance().config != null);
    }

    // the engine's product entry of the sku
    private static JSONObject engineProduct(String sku) {
        for (String script : new ArrayList<>(Cocos2dxJavascriptJavaBridge.scripts)) {
            try {
                JSONArray list = new JSONArray(script);
                for (int i = 0; i < list.length(); i++) {
                    if (sku.equals(list.getJSONObject(i).optString("id")) && list.getJSONObject(i).has("CxiRz34_party")) {
                        return list.getJSONObject(i);
                    }
                }
            } catch (Exception notAList) {
                // another callback
            }
        }
        return null;
    }

    private int sent(String part) {
        int n = 0;
        for (String frame : new ArrayList<>(gateway.received)) {
            if (frame.contains(part)) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void billingIsReadyAndProductsReachTheEngineWithPrices() throws Exception {
        Object callback = new Object();
        SdkBridge.checkBillingInitSuccess(callback);
        Object[] answer = ExportJavaFunction.received.get(ExportJavaFunction.received.size() - 1);
        assertEquals(callback, answer[0]);
        assertEquals(true, answer[2]);

        relogin();
        GatewaySession.await(() -> engineProduct(SKU) != null);
        JSONObject product = engineProduct(SKU);
        assertTrue(product.getString("CxiRz34_party").startsWith("$"));
        assertEquals(PrideVan.BillingSdk.getPrice(SKU), product.getString("CxiRz34_party"));
    }

    @Test
    public void purchaseFlowIsUnpaidByDefaultAndNothingIsGranted() throws Exception {
        relogin();
        GatewaySession.await(() -> !PrideVan.BillingSdk.getPrice(SKU).isEmpty());
        int verifies = sent("et4OkVU_party");
        int toasts = ShadowToast.shownToastCount();

        SdkBridge.launchBillingFlow(SKU);
        GatewaySession.await(() -> ShadowToast.shownToastCount() > toasts);
        GatewaySession.idle(500);
        assertEquals(verifies, sent("et4OkVU_party"));
    }

    @Test
    public void paidPurchaseIsVerifiedReachesTheEngineAndIsConsumedOnce() throws Exception {
        relogin();
        GatewaySession.await(() -> !PrideVan.BillingSdk.getPrice(SKU).isEmpty());
        BillingClient.setPurchaseForTest(new Purchase("{\"orderId\":\"GPA.7\",\"productId\":\"" + SKU
                + "\",\"purchaseToken\":\"tok-7\",\"purchaseState\":0,\"acknowledged\":false}", "sig-7"));

        SdkBridge.launchBillingFlow(SKU);
        GatewaySession.await(() -> sent("GPA.7") > 0);
        assertTrue(sent("sig-7") > 0);

        // the verified order comes back with the user's data and reaches the engine
        Cocos2dxJavascriptJavaBridge.scripts.clear();
        relogin();
        // (with the hidden type names every product counts as a subscription: it comes as one with its expiry)
        GatewaySession.await(() -> scriptWith("\"id\":\"" + SKU + "\"", "expireTime") || scriptWith("GPA.7"));

        int consumes = sent("rqpe8Z1_party\":\"GPA.7");
        SdkBridge.consumeBillingIapPurchase("GPA.7");
        GatewaySession.await(() -> sent("rqpe8Z1_party\":\"GPA.7") > consumes);
        // an order is consumed only once
        SdkBridge.consumeBillingIapPurchase("GPA.7");
        GatewaySession.idle(500);
        assertEquals(consumes + 1, sent("rqpe8Z1_party\":\"GPA.7"));
    }

    @Test
    public void partyCallsReachTheGatewayAndAnswersReachTheEngine() throws Exception {
        // an action joins a party; its status comes back for that party
        SdkBridge.stuffCreate(7, "open");
        GatewaySession.await(() -> scriptWith("\"R1YRekv_party\":7", "\"status\":0"));
        SdkBridge.pMaxCommonCreate(9, "{\"k\":\"v\"}");
        GatewaySession.await(() -> scriptWith("\"R1YRekv_party\":9", "\"status\":0"));
        assertTrue(sent("\\\"k\\\":\\\"v\\\"") > 0);

        // the party list holds both
        Cocos2dxJavascriptJavaBridge.scripts.clear();
        SdkBridge.orderHistory("5");
        GatewaySession.await(() -> scriptWith("\"R1YRekv_party\":7", "\"R1YRekv_party\":9"));
        Cocos2dxJavascriptJavaBridge.scripts.clear();
        SdkBridge.resetBilling();
        GatewaySession.await(() -> scriptWith("\"R1YRekv_party\":7", "\"R1YRekv_party\":9"));

        // the members of a party (the engine's id list comes under a hidden key, so the facade is asked)
        String uid = DrasaLix.IdentityHolder.getInstance().getUid();
        TorraNo.ServiceFacade.getInstance().fetchParties(java.util.Arrays.asList(7));
        GatewaySession.await(() -> scriptWith("zvokSoN_party", uid));
    }

    private static boolean scriptWith(String... parts) {
        for (String script : new ArrayList<>(Cocos2dxJavascriptJavaBridge.scripts)) {
            boolean all = true;
            for (String part : parts) {
                all &= script.contains(part);
            }
            if (all) {
                return true;
            }
        }
        return false;
    }
}
