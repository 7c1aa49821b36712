/*
 * Records one HTTP request in detail, with device context, a per-phase timing breakdown, and
 * request and response metadata. toJSON serializes it as an "httpslowreq" record. Callers set the
 * public fields directly before serializing.
 */
package com.obdarex.sdk.http.instrument;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SlowRequest {
    public static final String TYPE = "httpslowreq";

    public String domain;
    public String ip;
    /**
     * Unlike os in DomainHostStats and UrlStats, this field is not final, so a caller can
     * overwrite it.
     */
    public String os = "android";
    public String osVer;
    public String appver;
    public String device;
    public long uid;
    public String devid;
    public long date;
    public String networkType;
    public String carrier;
    /**
     * These hold whatever time values the caller supplies. No arithmetic is done here, so they are
     * not checked to sum to timeTotal.
     */
    public long timeTotal;
    public long timeConnect;
    public long timeSSLHandshake;
    public long timeSend;
    public long timeWait;
    public long timeRecv;
    public String error;
    public String reqURL;
    public String reqMethod;
    public Map<String, List<String>> reqHeaders;
    public String reqParams;
    public int reqSize;
    public int respCode;
    public boolean useProxy;
    public Map<String, List<String>> respHeaders;
    public int respSize;

    public SlowRequest() {
    }

    /**
     * Keys are snake_case and mirror the field names. The "type" value tells these records apart
     * from the "httpmetrics" ones. useProxy has no key and is not emitted.
     */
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
        body.put("time_total", timeTotal);
        body.put("time_connect", timeConnect);
        body.put("time_ssl_handshake", timeSSLHandshake);
        body.put("time_send", timeSend);
        body.put("time_wait", timeWait);
        body.put("time_recv", timeRecv);
        body.put("error", error);
        body.put("req_url", reqURL);
        body.put("req_method", reqMethod);
        body.put("req_headers", reqHeaders);
        body.put("req_params", reqParams);
        body.put("req_size", reqSize);
        body.put("req_params", reqParams);
        body.put("resp_code", respCode);
        body.put("resp_headers", respHeaders);
        body.put("resp_size", respSize);
        return body;
    }
}
