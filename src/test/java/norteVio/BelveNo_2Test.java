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
public class BelveNo_2Test {

    @Test
    public void gameEventsReachTheAnalyticsFacadeWithTheirValues() {
        Context ctx = RuntimeEnvironment.getApplication();
        Map<String, String> map = new LinkedHashMap<>();
        map.put("level", "3");

        BelveNo_2.vellaBex(ctx, "open_shop");
        BelveNo_2.DraraVio(ctx, "buy", "sword");
        BelveNo_2.DraraVio(ctx, "win", map);
        BelveNo_2.DraraVio(ctx, "play_time", map, 42);
        // a counted value outside (0, max) is not reported
        BelveNo_2.DraraVio(ctx, "too_long", map, 500, 100);
        com.appsflyer.SollaTra_2.reportError("socket closed");

        assertEquals("[event open_shop, event buy sword, event win {level=3}, event play_time {level=3} 42, error socket closed]",
                facadeLog().toString());
    }

    static List<String> facadeLog() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SollaTra")) {
            lines.add(item.msg);
        }
        return lines;
    }
}
