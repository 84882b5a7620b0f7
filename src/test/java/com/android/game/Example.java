package com.android.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.game.stub.JsonGateway;
import com.android.game.stub.PomeloConnector;

import java.time.Duration;

import layaair.game.browser.ExportJavaFunction;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import veldeTra.SdkBridge;

/**
 * The README's example: the program started in its host (Robolectric) against the JSON gateway stand-in on
 * loopback; the test body does the game script's part and prints what the engine receives.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Example.Host.class)
public class Example {

    static final JsonGateway gateway = new JsonGateway();
    static final PomeloConnector connector = new PomeloConnector();

    public static class Host extends App {
        @Override
        public void onCreate() {
            try {
                gateway.values.put("coins", 100);
                gateway.start();
                connector.start();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // the "servers" setting, pointed at the stand-in of the stack that the "use_new_sdk" setting picks
            com.appsflyer.GameServers.baseUrls = new String[]{com.appsflyer.FeatureFlags.useNewSdk() ? gateway.url() : connector.url()};
            super.onCreate();
        }
    }

    private static void run(long millis) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        Thread.sleep(10);
    }

    @Test
    public void gameScript() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        SdkBridge.init("game", 0, "");
        // the program stops itself 5 s after its start (its package-identity check): the script stays within that
        for (int i = 0; i < 30 && SdkBridge.getNumberValue("coins", 0f) == 0f; i++) {
            run(100);
        }
        System.out.println("JSON logins = " + gateway.logins() + ", Pomelo handshakes = " + connector.handshakes());
        System.out.println("coins = " + SdkBridge.getNumberValue("coins", 0f) + ", server time = " + SdkBridge.serverTimeMillisLong());
        SdkBridge.checkRewardedVideo("onRewarded", "level");
        SdkBridge.launchBillingFlow("gem_1");
        run(100);
        System.out.println("engine received: " + Cocos2dxJavascriptJavaBridge.scripts);
        for (Object[] answer : ExportJavaFunction.received) {
            System.out.println("script callback " + answer[0] + " <- " + answer[2]);
        }
        gateway.shutdown();
        connector.shutdown();
    }
}
