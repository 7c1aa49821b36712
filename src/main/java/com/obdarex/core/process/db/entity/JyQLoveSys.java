/*
 * Holds a uid and code pair read once from JSON, with no setters.
 */
package com.obdarex.core.process.db.entity;

import com.obdarex.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Bind code of a QLove device (/user/sys).
 */
public class JyQLoveSys {

    private long uid;
    private String code;

    public JyQLoveSys(JSONObject json) {
        // optLong gives 0 if "uid" is missing or not numeric.
        uid = json.optLong("uid");
        code = JsonUtils.jsonObjOptString(json, "code");
    }

    public long getUid() {
        return uid;
    }

    public String getCode() {
        return code;
    }
}
