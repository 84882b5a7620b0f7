package com.android.game;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.game.stub.PomeloConnector;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The program's start with the stack setting switched: it opens the Pomelo stack, not the JSON one.
@RunWith(RobolectricTestRunner.class)
@Config(application = OtherStackStartTest.Host.class)
public class OtherStackStartTest {

    static final PomeloConnector connector = new PomeloConnector();

    public static class Host extends App {
        @Override
        public void onCreate() {
            try {
                connector.start();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            System.setProperty("game.use_new_sdk", "false");
            com.appsflyer.GameServers.baseUrls = new String[]{connector.url()};
            super.onCreate();
        }
    }

    @Test
    public void theStartWithTheFlagOffOpensThePomeloStack() throws Exception {
        try {
            // within the 5 s of the main looper's clock that the start leaves before it stops the program
            for (int i = 0; i < 400 && connector.handshakes() == 0; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                Thread.sleep(10);
            }
            assertTrue(connector.handshakes() >= 1);
        } finally {
            System.clearProperty("game.use_new_sdk");
            connector.shutdown();
        }
    }
}
