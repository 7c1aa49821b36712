/*
 * Collects per-URL statistics for one domain together with shared device and network details, and
 * serializes them as a single "httpmetrics" JSON record. Callers fill the public fields and the
 * metrics map directly, then call toJSON.
 */
package com.obdarex.sdk.http.instrument;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DomainHostStats {
    public static final String TYPE = "httpmetrics";

    public String domain;
    public String ip;
    public final String os = "android";
    public String osVer;
    public String appver;
    public String device;
    public long uid;
    public String devid;
    public long date;
    public String networkType;
    public String carrier;
    /**
     * Keyed by a caller-chosen string. Only the values are serialized, so the keys never appear in
     * the output.
     */
    public Map<String, UrlStats> metrics;

    public DomainHostStats() {
        metrics = new HashMap<String, UrlStats>();
    }

    public JSONObject toJSON() throws JSONException {
        JSONObject body = new JSONObject();
        body.put("type", TYPE);
        body.put("domain", domain);
        body.put("ip", ip);
        body.put("os", os);
        body.put("osver", osVer);
        body.put("appver", appver);
        body.put("device", device);
        body.put("uid", uid);
        body.put("device_id", devid);
        body.put("date", date);
        body.put("network_type", networkType);
        body.put("carrier", carrier);
        JSONArray data = new JSONArray();
        // HashMap iteration order is unspecified, so the order of the "metrics" array is not
        // stable between runs.
        Set<Map.Entry<String, UrlStats>> set = metrics.entrySet();
        for (Map.Entry<String, UrlStats> entry : set) {
            // Each UrlStats contributes only its compact p/t/c/e object. Its own device and
            // network fields are left out, because this outer record carries them once.
            data.put(entry.getValue().toJSON());
        }
        body.put("metrics", data);
        return body;
    }
}
