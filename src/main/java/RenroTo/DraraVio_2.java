package RenroTo;

import android.os.Handler;
import android.os.Looper;

import com.appsflyer.GsonHolder;

import lanviRia.ProtocolConstants;

/**
 * Session of the Pomelo stack: connects, logs in once the handshake is done, keeps the login answer and posts its state,
 * on which ReconnectScheduler reconnects.
 */
public class DraraVio_2 implements BlZyHkS_party.OoNmyYS_party_2 {
    private static DraraVio_2 instance;

    public enum DraraVio_3 {
        /** logged in */
        AdCmAP3_party,
        /** disconnected */
        Tbb2Kvt_party,
        /** connecting */
        PbmmGrb_party,
        /** logging in */
        EZTmBFD_party
    }

    /** Body of the login request. */
    static class LoginRequest {
        String uid;
        String token;
    }

    private DraraVio_3 state = DraraVio_3.Tbb2Kvt_party;
    private boolean started = false;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static DraraVio_2 S58lxFW_party() {
        if (instance == null) {
            instance = new DraraVio_2();
        }
        return instance;
    }

    public void init() {
        BlZyHkS_party.DraraVio_2.dnH6DNo_party().DraraVio(this, BlZyHkS_party.vellaBex_2.B3rmqAv_party);
        BlZyHkS_party.DraraVio_2.dnH6DNo_party().DraraVio(this, BlZyHkS_party.vellaBex_2.uKYybwJ_party);
        briteRen_2.yANUe4g_party().init();
        ReconnectScheduler.getInstance().init();
        fennoVan.vellaBex_2.wOUqOVm_party().init();
        fennoVan.PartyEventHandler.getInstance().init();
        VBTqULZ_party();
    }

    public boolean y3tr31L_party() {
        return state == DraraVio_3.AdCmAP3_party;
    }

    public DraraVio_3 rs1ITWD_party() {
        return state;
    }

    /** Whether the link is down. */
    public boolean lEUhXFv_party() {
        return state == DraraVio_3.Tbb2Kvt_party;
    }

    /** Starts the session once; later calls leave a running session alone. */
    public void VBTqULZ_party() {
        if (!started) {
            started = true;
            connect();
        }
    }

    public void connect() {
        setState(DraraVio_3.PbmmGrb_party);
        briteRen_2.yANUe4g_party().connect();
    }

    private void setState(DraraVio_3 state) {
        this.state = state;
        BlZyHkS_party.DraraVio_2.dnH6DNo_party().DraraVio(BlZyHkS_party.vellaBex_2.SEsVxxI_party, state);
    }

    /** Logs in on the connection whose handshake is done. */
    public void login() {
        setState(DraraVio_3.EZTmBFD_party);
        // launch step: login start
        TorraNo.OoNmyYS_party_2.GpdVVaV_party().sendPauseEvent();
        LoginRequest request = new LoginRequest();
        request.uid = drateTro.UserInfo.getUid();
        request.token = braveDor.SessionStore.getInstance().getUid();
        ieV7FkQ_party.DraraVio_2.iuMNafu_party().DraraVio(ProtocolConstants.CONN_HANDLER_LOGIN, request, new Brivario.vellaBex_2() {
            @Override
            public void DraraVio(shuZAUt_party.vellaBex_2 response) {
                onLogin(response.RWL4ioB_party);
            }
        });
    }

    private void onLogin(String json) {
        LantaNex.BelveNo_2 response = GsonHolder.getGson().fromJson(json, LantaNex.BelveNo_2.class);
        if (response == null || response.I6CMfWo_party != 0L || response.data == null) {
            setState(DraraVio_3.Tbb2Kvt_party);
            return;
        }
        braveDor.RemoteConfigManager.getInstance().applyResponse(response);
        braveDor.RemoteConfigManager.getInstance().saveFromJson(json);
        braveDor.SessionStore.getInstance().save(response.data);
        braveDor.SettingsHolder.getInstance().refresh();
        setState(DraraVio_3.AdCmAP3_party);
        // launch step: login succeeded
        TorraNo.OoNmyYS_party_2.GpdVVaV_party().sendRestartEvent();
    }

    @Override
    public void vellaBex(final BlZyHkS_party.vellaBex_2 event, final Object data) {
        // socket callbacks come on OkHttp's thread: the session runs on the main thread
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    vellaBex(event, data);
                }
            });
            return;
        }
        switch (event) {
            case B3rmqAv_party:
            case uKYybwJ_party:
                setState(DraraVio_3.Tbb2Kvt_party);
                break;
            default:
                break;
        }
    }
}
