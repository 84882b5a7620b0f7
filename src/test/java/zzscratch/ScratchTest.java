package zzscratch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.game.stub.PomeloConnector;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    static final List<String> engine = new ArrayList<>();
    static void await(BooleanSupplier c, String what) throws Exception {
        long end = System.nanoTime() + 15_000_000_000L;
        while (!c.getAsBoolean()) {
            if (System.nanoTime() > end) throw new AssertionError("timed out: " + what + " engine=" + engine);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }
    static void idle() throws Exception { for (int i = 0; i < 10; i++) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(10); } }
    static boolean has(String s) { for (String e : new ArrayList<>(engine)) if (e.contains(s)) return true; return false; }

    @Test
    public void t() throws Exception {
        System.setProperty("game.use_new_sdk", "false");
        Application app = RuntimeEnvironment.getApplication();
        com.appsflyer.pelmeDor_2.DraraVio(app);
        com.appsflyer.pelmeDor_2.init(app);
        com.appsflyer.v8ExF6e_party_2.init(app, false);
        PomeloConnector pc = new PomeloConnector();
        pc.start();
        com.appsflyer.LlW1bof_party_2.wk790tH_party = new String[]{pc.url()};
        melmeLin.DraraVio_2.TXm58Rb_party().init();
        com.appsflyer.pelmeDor_2.evveVel = true;
        veldeTra.vellaBex_2.CzEzzBr_party().DraraVio(new veldeTra.LogCallback() {
            public boolean OJrqMfz_party(List<com.appsflyer.GalvaTor_2> p) { engine.add("P" + com.appsflyer.v8ExF6e_party_2.BeltaTix().toJson(p)); return true; }
            public boolean garmeRia(List<com.appsflyer.GalvaTor_2> p) { engine.add("S" + com.appsflyer.v8ExF6e_party_2.BeltaTix().toJson(p)); return true; }
            public boolean jalmeVex(List<com.appsflyer.BelveNo_2> p) { engine.add("U" + com.appsflyer.v8ExF6e_party_2.BeltaTix().toJson(p)); return true; }
            public boolean drateTro(List<com.appsflyer.syta79t_party_2> p) { engine.add("R" + com.appsflyer.v8ExF6e_party_2.BeltaTix().toJson(p)); return true; }
            public boolean eIpTroQ_party(String p) { engine.add("M" + p); return true; }
            public boolean BbpVzRx_party(String p) { engine.add("A" + p); return true; }
            public boolean jZUItQb_party(String p) { engine.add("L" + p); return true; }
        });
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        TorraNo.OoNmyYS_party_2.GpdVVaV_party().onActivityCreated(act, null);
        await(() -> TorraNo.OoNmyYS_party_2.GpdVVaV_party().isBillingInitSuccess(), "billing");
        RenroTo.DraraVio_2.S58lxFW_party().init();
        await(() -> RenroTo.DraraVio_2.S58lxFW_party().y3tr31L_party(), "login");
        await(() -> has("coins_100") && has("vip_month"), "products");
        System.out.println("DBG products " + engine);
        TorraNo.OoNmyYS_party_2.GpdVVaV_party().launchBillingFlow("vip_month", "dev");
        idle();
        System.out.println("DBG after unpaid " + pc.requests());
        BillingClient.setPurchaseForTest(new Purchase("{\"orderId\":\"GPA.9\",\"productId\":\"vip_month\",\"purchaseToken\":\"tok-9\",\"purchaseState\":0,\"acknowledged\":false}", "sig-9"));
        TorraNo.OoNmyYS_party_2.GpdVVaV_party().launchBillingFlow("vip_month", "");
        await(() -> pc.requests().toString().contains("GPA.9"), "verify");
        System.out.println("DBG verify " + pc.requests().get(pc.requests().size() - 1));
        JSONObject order = new JSONObject().put("status", 1).put("id", 4242).put("HTTnKq4_party", "vip_month").put("SPbdzdC_party", "{\"orderId\":\"GPA.9\"}");
        pc.push(lanviRia.ProtocolConstants.UPDATE_USER_IAP_NOTIFY, new JSONObject().put("W7uunHL_party", new JSONArray().put(order)));
        idle();
        System.out.println("DBG sync " + engine);
        TorraNo.OoNmyYS_party_2.GpdVVaV_party().consumeBillingIapPurchase("4242");
        idle();
        veldeTra.SdkBridge.orderHistory("5");
        veldeTra.SdkBridge.pMaxGetConfig("{\"\":[7]}");
        veldeTra.SdkBridge.stuffCreate(7, "open");
        veldeTra.SdkBridge.pMaxCommonCreate(9, "{\"k\":\"v\"}");
        idle(); idle();
        System.out.println("DBG party engine " + engine);
        System.out.println("DBG requests " + pc.requests());
    }
}
