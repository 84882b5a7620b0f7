/*
 * Carries one ad revenue record and writes each of its twelve fields into a JSON object under the
 * field's own name. The ten-argument constructor passes null for the price accuracy type and the
 * request id.
 */
package HesQawo_party;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告收益事件
 */
public class AdRevenuePayload extends EventPayload {
    private final String mediaSource;
    private final String adUnit;
    private final String adType;
    private final String placementId;
    private final String adNetworkId;
    private final double revenue;
    private final String currency;
    private final String precision;
    private final String country;
    private final String appKey;
    private final String priceAccuracyType;
    private final String adMobRequestId;

    public AdRevenuePayload(String mediaSource, String adUnit, String adType, String placementId, String adNetworkId, double revenue, String currency, String precision, String country, String appKey) {
        this(mediaSource, adUnit, adType, placementId, adNetworkId, revenue, currency, precision, country, appKey, null, null);
    }

    public AdRevenuePayload(String mediaSource, String adUnit, String adType, String placementId, String adNetworkId, double revenue, String currency, String precision, String country, String appKey, String priceAccuracyType, String adMobRequestId) {
        this.mediaSource = mediaSource;
        this.adUnit = adUnit;
        this.adType = adType;
        this.placementId = placementId;
        this.adNetworkId = adNetworkId;
        this.revenue = revenue;
        this.currency = currency;
        this.precision = precision;
        this.country = country;
        this.appKey = appKey;
        this.priceAccuracyType = priceAccuracyType;
        this.adMobRequestId = adMobRequestId;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("mediaSource", mediaSource);
        object.put("adUnit", adUnit);
        object.put("adType", adType);
        object.put("placementId", placementId);
        object.put("adNetworkId", adNetworkId);
        // revenue is a double, and org.json's put throws JSONException for NaN or infinite values,
        // which is why toJSONObject declares that exception.
        object.put("revenue", revenue);
        object.put("currency", currency);
        object.put("precision", precision);
        object.put("country", country);
        object.put("appKey", appKey);
        // These two, like any null field, are left out of the output, because putting null removes
        // the name from a JSONObject.
        object.put("priceAccuracyType", priceAccuracyType);
        object.put("adMobRequestId", adMobRequestId);
        return object;
    }
}
