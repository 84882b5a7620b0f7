/*
 * Checks that Tracker's send and report overloads and AnalyticsAgent.reportError write to the
 * SollaTra log tag in call order. Each line holds the event name followed by its value, map or
 * count. The lines are read back through Robolectric's ShadowLog.
 */
package norteVio;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TrackerTest {

    @Test
    public void gameEventsReachTheAnalyticsFacadeWithTheirValues() {
        Context ctx = RuntimeEnvironment.getApplication();
        Map<String, String> map = new LinkedHashMap<>();
        map.put("level", "3");

        Tracker.send(ctx, "open_shop");
        Tracker.report(ctx, "buy", "sword");
        Tracker.report(ctx, "win", map);
        Tracker.report(ctx, "play_time", map, 42);
        // a counted value outside (0, max) is not reported
        Tracker.report(ctx, "too_long", map, 500, 100);
        com.appsflyer.AnalyticsAgent.reportError("socket closed");

        // The too_long call leaves no entry because 500 lies outside (0, 100), so the list goes
        // straight from play_time to the error.
        assertEquals("[event open_shop, event buy sword, event win {level=3}, event play_time {level=3} 42, error socket closed]",
                facadeLog().toString());
    }

    /**
     * Collects the message of every log entry under the tag, oldest first.
     */
    static List<String> facadeLog() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SollaTra")) {
            lines.add(item.msg);
        }
        return lines;
    }
}
