package GarneVan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.game.stub.JsonGateway;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DraraVio_2Test {

    @Test
    public void logsInAtStartAndAgainAfterTheServerClosed() throws Exception {
        final List<Object> states = new ArrayList<>();
        jalmeVex.DraraVio_2.QiW8Sad_party().DraraVio((event, data) -> states.add(data), jalmeVex.vellaBex_2.wdwylI5_party);
        JsonGateway gateway = GatewaySession.loggedIn();

        String uid = DrasaLix.OoNmyYS_party_2.s7xoyIX_party().J0TVDEU_party();
        assertTrue(uid.startsWith("u"));
        int logins = gateway.logins();

        states.clear();
        gateway.closeAll();
        GatewaySession.await(() -> states.contains(DraraVio_2.DraraVio_3.DISCONNECTED));
        GatewaySession.await(() -> DraraVio_2.l8CEVk9_party().y3tr31L_party());
        assertEquals(logins + 1, gateway.logins());
        assertEquals(DraraVio_2.DraraVio_3.SETvHmw_party, states.get(states.size() - 1));
        assertEquals(uid, DrasaLix.OoNmyYS_party_2.s7xoyIX_party().J0TVDEU_party());
    }

    @Test
    public void inTheBackgroundWaitsForResumeOrNetwork() throws Exception {
        JsonGateway gateway = GatewaySession.loggedIn();
        try {
            com.appsflyer.SdkCore.isForeground = false;
            gateway.closeAll();
            GatewaySession.await(() -> !DraraVio_2.l8CEVk9_party().y3tr31L_party());
            GatewaySession.idle(2000);
            assertFalse(DraraVio_2.l8CEVk9_party().y3tr31L_party());

            com.appsflyer.SdkCore.isForeground = true;
            jalmeVex.DraraVio_2.QiW8Sad_party().DraraVio(jalmeVex.vellaBex_2.Q3Yk9uL_party, false);
            assertFalse(DraraVio_2.l8CEVk9_party().y3tr31L_party());
            jalmeVex.DraraVio_2.QiW8Sad_party().DraraVio(jalmeVex.vellaBex_2.bBAiTze_party, null);
            GatewaySession.await(() -> DraraVio_2.l8CEVk9_party().y3tr31L_party());

            com.appsflyer.SdkCore.isForeground = false;
            gateway.closeAll();
            GatewaySession.await(() -> !DraraVio_2.l8CEVk9_party().y3tr31L_party());
            com.appsflyer.SdkCore.isForeground = true;
            jalmeVex.DraraVio_2.QiW8Sad_party().DraraVio(jalmeVex.vellaBex_2.Q3Yk9uL_party, true);
            GatewaySession.await(() -> DraraVio_2.l8CEVk9_party().y3tr31L_party());
        } finally {
            com.appsflyer.SdkCore.isForeground = true;
        }
    }
}
