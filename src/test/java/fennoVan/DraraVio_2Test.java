package fennoVan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.game.MainActivity;
import com.android.game.stub.PomeloConnector;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import veldeTra.SdkBridge;

/** Billing and party on the Pomelo stack, from the game's calls to the connector stand-in and back to the engine. */
@RunWith(RobolectricTestRunner.class)
public class DraraVio_2Test {
    private static PomeloConnector connector;

    @Before
    public void setUp() throws Exception {
        System.setProperty("game.use_new_sdk", "false");
        if (connector == null) {
            connector = new PomeloConnector();
            connector.start();
            Application app = RuntimeEnvironment.getApplication();
            com.appsflyer.pelmeDor_2.DraraVio(app);
            com.appsflyer.pelmeDor_2.init(app);
            com.appsflyer.v8ExF6e_party_2.init(app, false);
            com.appsflyer.LlW1bof_party_2.wk790tH_party = new String[]{connector.url()};
            melmeLin.DraraVio_2.TXm58Rb_party().init();
            com.appsflyer.pelmeDor_2.evveVel = true;
            RenroTo.DraraVio_2.S58lxFW_party().init();
        }
        // the activity attaches billing; the engine is up; a login brings the product config
        Robolectric.buildActivity(MainActivity.class).setup();
        SdkBridge.init("", 0, "");
        await(SdkBridge::isBillingInitSuccess);
        Cocos2dxJavascriptJavaBridge.scripts.clear();
        int handshakes = connector.handshakes();
        connector.closeAll();
        await(() -> connector.handshakes() > handshakes && RenroTo.DraraVio_2.S58lxFW_party().y3tr31L_party()
                && !PrideVan.sofIQ2z_party_2.qINGE8s_party("coins_100").isEmpty());
    }

    @After
    public void tearDown() {
        System.clearProperty("game.use_new_sdk");
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.nanoTime() + 15_000_000_000L;
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static int sent(String part) {
        int n = 0;
        for (String request : new ArrayList<>(connector.requests())) {
            if (request.contains(part)) {
                n++;
            }
        }
        return n;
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

    @Test
    public void productsReachTheEngineWithPrices() throws Exception {
        await(() -> scriptWith("coins_100", "CxiRz34_party") && scriptWith("vip_month", "CxiRz34_party"));
        for (String script : Cocos2dxJavascriptJavaBridge.scripts) {
            if (script.contains("coins_100")) {
                JSONObject product = new JSONArray(script).getJSONObject(0);
                assertEquals(PrideVan.sofIQ2z_party_2.qINGE8s_party("coins_100"), product.getString("CxiRz34_party"));
            }
        }
    }

    @Test
    public void purchaseCreatesAnOrderThenEndsUnpaid() throws Exception {
        // (with the hidden type names every product counts as a subscription, so the order is looked up among those)
        int orders = sent("u5yAwAa_party\":2");
        int verifies = sent("BTQOuYS_party");
        int toasts = ShadowToast.shownToastCount();
        SdkBridge.launchBillingFlow("vip_month", "dev-1");
        await(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(orders + 1, sent("u5yAwAa_party\":2"));
        assertTrue(sent("dev-1") > 0);
        assertEquals(verifies, sent("BTQOuYS_party"));

        // a product the config does not have creates no order
        int all = connector.requests().size();
        SdkBridge.launchBillingFlow("unknown", "");
        idle();
        assertEquals(all, connector.requests().size());
    }

    @Test
    public void paidPurchaseIsVerifiedItsOrderReachesTheEngineAndIsConsumed() throws Exception {
        BillingClient.setPurchaseForTest(new Purchase("{\"orderId\":\"GPA.9\",\"productId\":\"vip_month\","
                + "\"purchaseToken\":\"tok-9\",\"purchaseState\":0,\"acknowledged\":false}", "sig-9"));
        SdkBridge.launchBillingFlow("vip_month", "");
        await(() -> sent("BTQOuYS_party") > 0 && sent("GPA.9") > 0);

        // the server's sync of the user's orders reaches the engine
        JSONObject order = new JSONObject().put("status", 1).put("id", 4242).put("HTTnKq4_party", "coins_100")
                .put("SPbdzdC_party", "{\"orderId\":\"GPA.9\"}");
        connector.push(lanviRia.ProtocolConstants.UPDATE_USER_IAP_NOTIFY,
                new JSONObject().put("W7uunHL_party", new JSONArray().put(order)));
        await(() -> scriptWith("\"orderId\":\"4242\""));

        SdkBridge.consumeBillingIapPurchase("4242");
        await(() -> sent("{\"id\":4242}") == 1);
        // consumed once only
        SdkBridge.consumeBillingIapPurchase("4242");
        idle();
        assertEquals(1, sent("{\"id\":4242}"));
    }

    @Test
    public void partyCallsReachTheConnectorAndAnswersReachTheEngine() throws Exception {
        SdkBridge.pMaxGetConfig("{\"\":[7]}");
        await(() -> scriptWith("member-1"));
        SdkBridge.orderHistory("5");
        await(() -> scriptWith("party-7"));
        Cocos2dxJavascriptJavaBridge.scripts.clear();
        SdkBridge.resetBilling();
        await(() -> scriptWith("party-7"));
        SdkBridge.stuffCreate(7, "open");
        await(() -> scriptWith("\"status\":0") && sent("uWvGxfw_party\":7") == 1);
        SdkBridge.pMaxCommonCreate(7, "{\"k\":\"v\"}");
        await(() -> sent("uWvGxfw_party\":7") == 2 && sent("\"k\":\"v\"") == 1);
    }
}
