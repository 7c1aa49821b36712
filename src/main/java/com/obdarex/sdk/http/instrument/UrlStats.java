/*
 * Accumulates request count, total time and error count for one URL. Only those values, with the
 * averaged time, go into a compact JSON object. A DomainHostStats embeds these objects in its
 * "metrics" array.
 */
package com.obdarex.sdk.http.instrument;

import org.json.JSONException;
import org.json.JSONObject;

public class UrlStats {
    public String domain;
    public String ip;
    public final String os = "android";
    public String osVer;
    public String appver;
    public String device;
    public long uid;
    public String devid;
    public String reqURL;
    public int count;
    public long totalTime;
    public int error;
    public String networkType;
    public String carrier;

    public UrlStats() {
    }

    public JSONObject toJSON() throws JSONException {
        JSONObject body = new JSONObject();
        body.put("p", reqURL);
        // The average uses integer division, so it truncates. For example, a totalTime of 1000
        // over 3 requests gives 333. A count of 0 writes 0 instead of dividing by zero.
        if (count != 0) {
            body.put("t", (totalTime / count));
        } else {
            body.put("t", 0);
        }
        body.put("c", count);
        body.put("e", error);
        return body;
    }
}
