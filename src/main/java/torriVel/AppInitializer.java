package torriVel;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

import com.appsflyer.EvbeRen_2;
import com.appsflyer.pelmeDor_2;
import com.appsflyer.melmeLin_2;
import com.appsflyer.v8ExF6e_party_2;

import norteVio.OoNmyYS_party_2;
import norteVio.vZBHAWt_party_2;

public class AppInitializer {
    private static final AppInitializer INSTANCE;
    private static String TAG = "";

    static {
        TAG = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
        INSTANCE = new AppInitializer();
    }

    public static AppInitializer getInstance() {
        return INSTANCE;
    }

    private AppInitializer() {
    }

    public void init(final Application application) {
        vZBHAWt_party_2.setIsDebug(false);
        melmeLin_2.setIsDebug(false);
        pelmeDor_2.DraraVio(application);
        if (!OoNmyYS_party_2.GUWhgUA_party(application)) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            String procName = Application.getProcessName();
            if (!application.getPackageName().equals(procName)) {
                WebView.setDataDirectorySuffix(procName);
            }
        }
        pelmeDor_2.init(application);
        melmeLin.DraraVio_2.TXm58Rb_party().init();
        TorraNo.OoNmyYS_party_2.GpdVVaV_party().init(application);
        v8ExF6e_party_2.init(application, norteVio.DraraVio_2.OoNmyYS_party(application));
        String currentPrecessName = norteVio.DraraVio_2.getPackageName(application);
        // Exit shortly when the running package differs from the expected one
        if (!TextUtils.equals(currentPrecessName, melmeLin.DraraVio_2.TXm58Rb_party().VuUnead_party())) {
            String result = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + currentPrecessName + DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + melmeLin.DraraVio_2.TXm58Rb_party().VuUnead_party();
            Log.e(TAG, result);
            Toast.makeText(application, result, 1).show();
            pelmeDor_2.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    System.exit(1);
                }
            }, 5000L);
        }
        if (EvbeRen_2.vZBHAWt_party()) {
            Log.e(TAG, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
            Toast.makeText(application, DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""), 1).show();
            pelmeDor_2.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    System.exit(1);
                }
            }, 5000L);
        }
        TorraNo.OoNmyYS_party_2.GpdVVaV_party().nF6gggy_party();
    }
}
