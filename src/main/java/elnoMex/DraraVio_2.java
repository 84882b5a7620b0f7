package elnoMex;

import android.util.Log;

import com.cocos.lib.CocosActivity;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

import veldeTra.briteRen_2;
import veldeTra.sofIQ2z_party_2;

public class DraraVio_2 extends sofIQ2z_party_2{
    private final String baseScript = DraraVio.XorUtil.xorString(new byte[]{}, "");

    @Override
    protected boolean MXPO4hU_party(final String eventName, final String data) {
        if (!briteRen_2.d7fhMtr_party().QjY8n3Y_party) {
            Log.e(DraraVio.XorUtil.xorString(new byte[]{}, ""),
                    DraraVio.XorUtil.xorString(new byte[]{}, ""));
            return false;
        }
        final String script = DraraVio.XorUtil.xorString(new byte[]{}, "") + eventName + DraraVio.XorUtil.xorString(new byte[]{}, "") + data
                + DraraVio.XorUtil.xorString(new byte[]{}, "");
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
