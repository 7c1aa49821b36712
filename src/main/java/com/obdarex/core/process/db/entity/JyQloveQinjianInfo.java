/*
 * Release information read from one JSON object: a display version string, an integer version code
 * and a package URL.
 */
package com.obdarex.core.process.db.entity;

import com.obdarex.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Phone app release as seen from a QLove device (GET /config/commons).
 */
public class JyQloveQinjianInfo {

    private String appVersion;
    private int versionCode;
    private String fullPackageUrl;

    public JyQloveQinjianInfo(JSONObject json) {
        appVersion = JsonUtils.jsonObjOptString(json, "appVersion");
        // versionCode is read as an int. A missing key gives 0, which any positive code exceeds in
        // a numeric comparison.
        versionCode = json.optInt("versionCode");
        fullPackageUrl = JsonUtils.jsonObjOptString(json, "fullPackageUrl");
    }

    public String getAppVersion() {
        return appVersion;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getFullPackageUrl() {
        return fullPackageUrl;
    }
}
