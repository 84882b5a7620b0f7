package elnoMex;

import android.util.Log;

import com.cocos.lib.CocosActivity;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

import veldeTra.briteRen_2;
import veldeTra.sofIQ2z_party_2;

public class DraraVio_2 extends sofIQ2z_party_2{
    private final String baseScript = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");

    @Override
    protected boolean MXPO4hU_party(final String eventName, final String data) {
        if (!briteRen_2.d7fhMtr_party().QjY8n3Y_party) {
            Log.e(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""),
                    DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
            return false;
        }
        final String script = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + eventName + DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + data
                + DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
        if (briteRen_2.d7fhMtr_party().getActivity() instanceof CocosActivity) {
            CocosHelper.runOnGameThread(new Runnable() {
                @Override
                public void run() {
                    CocosJavascriptJavaBridge.evalString(script);
                }
            });
            return true;
        }
        return false;
    }
}
