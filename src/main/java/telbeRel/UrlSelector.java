/*
 * Keeps a per-url history of weights, persisted as JSON, and starts a race over a url list with a
 * strategy chosen by timing. start picks ParallelStrategy on the first call and whenever more than
 * five minutes have passed since the last reset, and StaggeredStrategy otherwise. The strategy
 * reads scores through getWeight, appends records through addHistory, and calls save, onSuccess
 * and onFailure. Those callbacks reach the listener only when they come from the strategy created
 * by the latest start.
 */
package telbeRel;

import okhttp3.Response;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.appsflyer.SdkCore;
import com.appsflyer.DebugLog;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class UrlSelector {
    private Strategy strategy;
    private Listener listener;
    /**
     * Set by start and read by Strategy.prepare, so start must assign it before prepare runs.
     */
    String[] urls;
    private static String TAG = DraraVio.XorUtil.xorString(new byte[]{}, "");
    /**
     * Created lazily in getInstance.
     */
    private static UrlSelector instance;
    /**
     * Start of the five-minute window; set at construction and at each timed switch to
     * ParallelStrategy.
     */
    private long lastTimeMillis = 0;
    private static final long RESET_INTERVAL_MS = 5 * 60 * 1000;
    private boolean firstRun = true;
    /**
     * The oldest records are dropped once a url has more than this many.
     */
    private static final int MAX_WEIGHT_HISTORY = 10;

    // key - url ，value - 历史权重记录
    private final Map<String, List<Weight>> weights = new ArrayMap<>();

    /**
     * Loads stored history, so scores from earlier sessions shape the first race.
     */
    protected UrlSelector() {
        lastTimeMillis = System.currentTimeMillis();
        load();
    }

    /**
     * The score is the sum of the url's records, so weights 2, 0 and 5 give 7; unknown urls score
     * 0.
     */
    public int getWeight(String url) {
        if (!this.weights.containsKey(url)) return 0;
        List<Weight> weightList = this.weights.get(url);
        if (weightList == null) return 0;
        int sum = 0;
        for (Weight w : weightList) {
            if (w == null) continue;
            sum += w.weight;
        }
        return sum;
    }

    public interface Listener {
        void onSuccess(RaceSocket req, Response response);
        void onFailure();
    }

    public static UrlSelector getInstance() {
        if (instance == null) {
            instance = new UrlSelector();
        }
        return instance;
    }

    public void init() { }

    //get存储的历史记录
    private void load() {
        String str = norteVio.CommonUtils.getByKey(SdkCore.getContext(),
                DraraVio.XorUtil.xorString(new byte[]{}, ""),
                "");

        try {
            // Empty storage leaves the map empty; a parse error keeps whatever keys were read
            // before it.
            if (TextUtils.isEmpty(str)) return;
            JSONObject mapObj = new JSONObject(str);
            Iterator<String> keys = mapObj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                List<Weight> weightList = new LinkedList<>();
                weights.put(key, weightList);
                JSONArray weightArr = mapObj.optJSONArray(key);
                // A key whose value is not an array still gets an empty list, which scores 0.
                if (weightArr == null) continue;

                for (int i = 0; i < weightArr.length(); i++) {
                    Weight weight = new Weight();
                    // Non-numeric items load as 0.
                    weight.weight = weightArr.optInt(i, 0);
                    weightList.add(weight);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void save() {
        try {
            JSONObject mapObj = new JSONObject();
            for (Map.Entry<String, List<Weight>> entity : weights.entrySet()) {
                String key = entity.getKey();
                JSONArray weightArr = new JSONArray();
                for (Weight weight : entity.getValue()) {
                    weightArr.put(weight.weight);
                }
                mapObj.put(key, weightArr);
            }
            // The whole map is rewritten on each save.
            norteVio.CommonUtils.putAndCommitKey(SdkCore.getContext(),
                    DraraVio.XorUtil.xorString(new byte[]{}, ""),
                    mapObj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class Weight {
        public int weight;

        public void setWeight(int weight) {
            this.weight = weight;
        }
    }

    /**
     * Each call adds a record of weight 0, so a url that never earns a weight still pushes out its
     * oldest record.
     */
    Weight addHistory(String url) {
        Weight weight = new Weight();

        List<Weight> weightList;
        if (!weights.containsKey(url)) {
            weightList = new LinkedList<>();
            weights.put(url, weightList);
        } else {
            weightList = weights.get(url);
        }
        weightList.add(weight);
        if (weightList.size() > MAX_WEIGHT_HISTORY) {
            // With 10 records, the 11th append removes the first, keeping 10.
            weightList.remove(0);
        }
        return weight;
    }

    public void start(String[] urls, Listener listener) {
        this.listener = listener;
        this.urls = urls;

        // first run or after the reset interval: all requests at once, otherwise one after another
        if (firstRun) {
            // The first run does not reset lastTimeMillis, so the window still counts from
            // construction.
            firstRun = false;
            strategy = new ParallelStrategy(this);
        } else {
            // RESET_INTERVAL_MS is 300000 ms, so a call 301 s after the last reset races in
            // parallel again.
            if (System.currentTimeMillis() - lastTimeMillis > RESET_INTERVAL_MS) {
                strategy = new ParallelStrategy(this);
                lastTimeMillis = System.currentTimeMillis();
            } else {
                strategy = new StaggeredStrategy(this);
            }
        }

        strategy.prepare();
    }

    public void onSuccess(Strategy current, RaceSocket req, Response result) {
        // A strategy replaced by a later start can still call back; its results are ignored here.
        if (strategy != current) return;

        // Reads winner.url, which both strategies set before calling onSuccess.
        DebugLog.d(TAG, current.getName() + DraraVio.XorUtil.xorString(new byte[]{}, "") + current.winner.url);
        if (listener != null) {
            listener.onSuccess(req, result);
        }
    }

    public void onFailure(Strategy current) {
        if (strategy != current) return;
        if (listener != null) {
            listener.onFailure();
        }
    }
}
