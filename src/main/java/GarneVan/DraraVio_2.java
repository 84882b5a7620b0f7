package GarneVan;

import BeltaTix.MessageTypes;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.appsflyer.DebugLog;
import com.appsflyer.SdkCore;
import com.appsflyer.GsonHolder;

import java.util.Locale;

import zaltaRix.syta79t_party_2;

/**
 * Session of the json websocket stack: connects, logs in when the socket opens, keeps the
 * login answer and reconnects after the link went down.
 */
public class DraraVio_2 implements jalmeVex.OoNmyYS_party_2 {
    private static String TAG = DraraVio.XorUtil.xorString(new byte[]{}, "");
    private static final long HEARTBEAT_MS = 30 * 1000;
    private static DraraVio_2 instance;

    public enum DraraVio_3 {
        // logged in
        SETvHmw_party,
        CONNECTING,
        LOGGING_IN,
        DISCONNECTED
    }

    private DraraVio_3 state = DraraVio_3.DISCONNECTED;
    private boolean started = false;
    private int backoffSeconds = 1;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static DraraVio_2 l8CEVk9_party() {
        if (instance == null) {
            instance = new DraraVio_2();
        }
        return instance;
    }

    public void init() {
        jalmeVex.DraraVio_2.QiW8Sad_party().DraraVio(this, jalmeVex.vellaBex_2.eq0SQHm_party);
        jalmeVex.DraraVio_2.QiW8Sad_party().DraraVio(this, jalmeVex.vellaBex_2.Dc5yVDb_party);
        jalmeVex.DraraVio_2.QiW8Sad_party().DraraVio(this, jalmeVex.vellaBex_2.CqYpz5n_party);
        jalmeVex.DraraVio_2.QiW8Sad_party().DraraVio(this, jalmeVex.vellaBex_2.xB6y0m7_party);
        jalmeVex.DraraVio_2.QiW8Sad_party().DraraVio(this, jalmeVex.vellaBex_2.Q3Yk9uL_party);
        jalmeVex.DraraVio_2.QiW8Sad_party().DraraVio(this, jalmeVex.vellaBex_2.bBAiTze_party);
        garmeRia.OoNmyYS_party_2.PbQzYIJ_party().init();
        VBTqULZ_party();
    }

    public boolean y3tr31L_party() {
        return state == DraraVio_3.SETvHmw_party;
    }

    /**
     * Starts the session once; later calls leave a running session alone.
     */
    public void VBTqULZ_party() {
        if (!started) {
            started = true;
            connect();
        }
    }

    private void connect() {
        mHandler.removeCallbacks(connectRunnable);
        setState(DraraVio_3.CONNECTING);
        briteRen_2.Pk0cLPf_party().connect();
    }

    private void setState(DraraVio_3 state) {
        this.state = state;
        jalmeVex.DraraVio_2.QiW8Sad_party().DraraVio(jalmeVex.vellaBex_2.wdwylI5_party, state);
    }

    private void login() {
        setState(DraraVio_3.LOGGING_IN);
        // launch step: login start
        TorraNo.OoNmyYS_party_2.GpdVVaV_party().sendPauseEvent();
        SollaTra.syta79t_party_2 request = new SollaTra.syta79t_party_2();
        request.data.countryCode = Locale.getDefault().getCountry();
        request.data.debugMode = norteVio.AppInfo.isDebuggable(SdkCore.getContext());
        briteRen_2.Pk0cLPf_party().DraraVio(request);
        heartbeatRunnable.run();
    }

    private void onLogin(String rawJson) {
        syta79t_party_2 response = GsonHolder.getGson().fromJson(rawJson, syta79t_party_2.class);
        if (response.data == null || TextUtils.isEmpty(response.data.rU1ou3C_party)) {
            return;
        }
        DrasaLix.DraraVio_2.q88hfen_party().handleResponse(response);
        DrasaLix.OoNmyYS_party_2.s7xoyIX_party().setInfo(response.data);
        DrasaLix.OoNmyYS_party_2.s7xoyIX_party().setSettings(response.data.WUSnU5W_party);
        DrasaLix.vellaBex_2.qQpvFE6_party().vellaBex(response.data.zpwykD2_party, null);
        DrasaLix.DraraVio_2.q88hfen_party().cacheConfig(rawJson);
        backoffSeconds = 1;
        setState(DraraVio_3.SETvHmw_party);
        // launch step: login succeeded
        TorraNo.OoNmyYS_party_2.GpdVVaV_party().sendRestartEvent();
    }

    private void onLinkDown() {
        mHandler.removeCallbacks(heartbeatRunnable);
        setState(DraraVio_3.DISCONNECTED);
        mHandler.removeCallbacks(connectRunnable);
        mHandler.postDelayed(connectRunnable, backoffSeconds * 1000L);
        backoffSeconds = Math.min(backoffSeconds * 2, 60);
    }

    private void tryConnect() {
        if (state == DraraVio_3.DISCONNECTED && SdkCore.isForeground) {
            connect();
        }
    }

    private final Runnable connectRunnable = new Runnable() {
        @Override
        public void run() {
            tryConnect();
        }
    };

    private final Runnable heartbeatRunnable = new Runnable() {
        @Override
        public void run() {
            if (briteRen_2.Pk0cLPf_party().DraraVio(new SollaTra.OoNmyYS_party_2())) {
                mHandler.postDelayed(this, HEARTBEAT_MS);
            }
        }
    };

    @Override
    public void vellaBex(jalmeVex.vellaBex_2 event, Object data) {
        DebugLog.d(TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + event);
        switch (event) {
            case eq0SQHm_party:
                login();
                break;
            case Dc5yVDb_party: {
                BeltaTix.OoNmyYS_party_2 message = (BeltaTix.OoNmyYS_party_2) data;
                if (MessageTypes.S2C_REG_LOGIN.equals(message.type)) {
                    onLogin(message.RWL4ioB_party);
                }
                break;
            }
            case CqYpz5n_party:
            case xB6y0m7_party:
                onLinkDown();
                break;
            case Q3Yk9uL_party:
                if (Boolean.TRUE.equals(data)) {
                    backoffSeconds = 1;
                    tryConnect();
                }
                break;
            case bBAiTze_party:
                tryConnect();
                break;
            default:
                break;
        }
    }
}
