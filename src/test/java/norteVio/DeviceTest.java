/*
 * Checks two device helpers against Robolectric's system services. Each test registers the real
 * service under the name the code asks for. VibrateUtils is then expected to start a one-shot
 * vibration of the given length, and DeviceUtils to report whether the device is connected.
 */
package norteVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Vibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

// The code asks for its system services by hidden names (""): the test device answers that name.
@RunWith(RobolectricTestRunner.class)
public class DeviceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aOneShotVibrationReachesTheVibrator() {
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        // Registered before the call, so the helper's lookup inside vibrate finds the vibrator.
        shadowOf(app).setSystemService("", vibrator);
        VibrateUtils.vibrate(app, 300L);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(300L, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void theNetworkCheckAnswersForAConnectedAndADisconnectedDevice() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(app).setSystemService("", cm);
        assertTrue(DeviceUtils.isNetworkConnected(app));
        // Both the active network info and the network list are set to disconnected, so the helper
        // sees no connection whichever API it reads.
        NetworkInfo down = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED);
        shadowOf(cm).setActiveNetworkInfo(down);
        shadowOf(cm).clearAllNetworks();
        assertFalse(DeviceUtils.isNetworkConnected(app));
    }
}
