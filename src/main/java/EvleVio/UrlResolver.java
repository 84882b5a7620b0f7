/*
 * Singleton that picks one reachable URL from a list by probing WebSocket connections, keeping
 * per-URL weights across runs. Weights are a map from URL to a bounded list of Endpoint entries,
 * loaded from key-value storage on construction and written back by save. A URL's weight is the
 * sum of its entries. Each start replaces the current selector, and onSelected and onFailed ignore
 * reports from any selector that is no longer current.
 */
package EvleVio;

import okhttp3.Response;

import androidx.collection.ArrayMap;

import com.appsflyer.SdkCore;
import com.appsflyer.DebugLog;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 猜域名类.
 * 采取 non-blocking 的方式来猜域名. 首次及每隔5分钟用并行探测, 其余时间错开探测.
 */
@SuppressWarnings("WeakerAccess")
public class UrlResolver {

    /**
     * Selectors keep a reference to the same object that sits in the weights list, so setWeight
     * changes what save later writes.
     */
    public static class Endpoint {
        public int weight;
        public void setWeight(int weight) {
            this.weight =  weight;
        }
    }
    
    public interface Listener
    {
        void onSuccess(CandidateSocket request, Response response);
        void onFailure();
    }

    private static final long RESET_INTERVAL_MS = 1000 * 60 * 5;
    /**
     * Cap on stored entries per URL; beyond it the oldest entry is dropped.
     */
    private static final int MAX_ENDPOINTS = 10;
    private static String TAG = DraraVio.XorUtil.xorString(new byte[]{}, "");

    private static UrlResolver instance;
    private long lastStart = 0;
    private boolean firstStart = true;
    private UrlResolver.Listener listener;
    private ProbeSelector current;
    String[] urls;
    private final Map<String, List<Endpoint>> weights = new ArrayMap();

    public int getWeight(String domain)
    {
        // A missing key or a null list gives 0, and null entries are skipped. Example: entries 2,
        // 1 and 0 sum to 3.
        if (!this.weights.containsKey(domain)) {
            return 0;
        } else {
            List<Endpoint> endpoints = this.weights.get(domain);
            if (endpoints == null) {
                return 0;
            } else {
                int weight = 0;
                for (Endpoint e : endpoints)
                {
                    if (e == null)
                    {
                        continue;
                    }
                    weight = weight + e.weight;
                }
                return weight;
            }
        }
    }

    protected UrlResolver()
    {
        // Sets the start of the five-minute window at creation, because the first start does not
        // update lastStart.
        this.lastStart = System.currentTimeMillis();
        this.load();
    }

    public static UrlResolver getInstance()
    {
        if (instance == null)
        {
            // Created lazily on first call; the constructor loads stored weights.
            instance = new UrlResolver();
        }
        return instance;
    }

    public void init(){}

    private void load()
    {
        // Unparseable stored text throws JSONException at the constructor below, which is caught
        // and leaves weights empty.
        String json = norteVio.CommonUtils.getByKey(SdkCore.getContext(), DraraVio.XorUtil.xorString(new byte[]{}, ""), "");
        try {
            String s;
            JSONObject obj = new JSONObject(json);
            Iterator ite = obj.keys();
            while (ite.hasNext())
            {
                s = (String) ite.next();
                List<Endpoint> weightList  = new LinkedList<Endpoint>();
                // The key is registered before its array is read, so a non-array value still maps
                // to an empty list with weight 0.
                this.weights.put(s, weightList);
                JSONArray weightsArray = obj.optJSONArray(s);
                if (weightsArray != null) {
                    for (int i = 0; i < weightsArray.length(); i++) {
                        Endpoint e = new Endpoint();
                        // Non-numeric array items load as 0.
                        e.weight = weightsArray.optInt(i, 0);
                        weightList.add(e);
                    }
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    public void save()
    {
        try {
            JSONObject weightsObj = new JSONObject();
            for (Map.Entry<String, List<Endpoint>> e: this.weights.entrySet())
            {
                String name = e.getKey();
                JSONArray arr = new JSONArray();
                for (Endpoint endpoint : e.getValue()) {
                    arr.put(endpoint.weight);
                }
                weightsObj.put(name, arr);
            }
            // The whole map is rewritten as one JSON object on each save, including entries still
            // at weight 0.
            norteVio.CommonUtils.putAndCommitKey(SdkCore.getContext(), DraraVio.XorUtil.xorString(new byte[]{}, ""), weightsObj.toString());
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    Endpoint newEndpoint(String domain)
    {
        UrlResolver.Endpoint endpoint = new Endpoint();
        List<Endpoint> endpoints;
        if (!this.weights.containsKey(domain)) {
            endpoints = new LinkedList<Endpoint>();
            this.weights.put(domain, endpoints);
        } else {
            endpoints = this.weights.get(domain);
        }
        // A new entry starts at weight 0 and is appended. At 11 entries the head is removed, so a
        // selector may still hold an entry that is no longer saved.
        endpoints.add(endpoint);
        if (endpoints.size()>MAX_ENDPOINTS){
            endpoints.remove(0);
        }
        return endpoint;
    }

    public void start(String[] endpoints, Listener listener)
    {
        this.listener = listener;
        this.urls = endpoints;
        if (this.firstStart)
        {
            //第一次启动, 用parallel.
            this.firstStart = false;
            this.current = new ParallelSelector(this);
        }
        else if (System.currentTimeMillis() - this.lastStart > RESET_INTERVAL_MS) {
            this.current = new ParallelSelector(this);
            this.lastStart = System.currentTimeMillis();
        } else {
            // Replacing current makes reports from the previous selector ignored.
            this.current = new StaggeredSelector(this);
        }
        this.current.start();
    }

    public void onSelected(ProbeSelector probeSelector, CandidateSocket request, Response response)
    {
        // Drops results from a selector that a later start has superseded.
        if (this.current != probeSelector)
        {
            return;
        }
        // Both selectors set winner before calling this, so winner.url is available here.
        DebugLog.d(TAG, probeSelector.getName() + DraraVio.XorUtil.xorString(new byte[]{}, "") + probeSelector.winner.url);
        // Without a listener the selection is logged but not delivered.
        if (this.listener != null) {
            this.listener.onSuccess(request, response);
        }
    }

    public void onFailed(ProbeSelector ps) {
        if (this.current != ps) {
            return;
        }
        // The same stale-selector rule applies, and a missing listener means the failure is not
        // delivered.
        if (this.listener != null) {
            this.listener.onFailure();
        }
    }

}
