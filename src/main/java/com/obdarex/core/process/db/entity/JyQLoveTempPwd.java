package com.obdarex.core.process.db.entity;

import com.obdarex.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Temporary password of a QLove device (/user/temp_pwd); deadline is a time in ms.
 */
public class JyQLoveTempPwd {

    private long uid;
    private String pwd;
    private long deadline;

    public JyQLoveTempPwd(JSONObject json) {
        uid = json.optLong("uid");
        pwd = JsonUtils.jsonObjOptString(json, "pwd");
        // A missing "deadline" gives 0, which lies before any current time in ms.
        deadline = json.optLong("deadline");
    }

    public long getUid() {
        return uid;
    }

    public String getPwd() {
        return pwd;
    }

    public long getDeadline() {
        return deadline;
    }
}
