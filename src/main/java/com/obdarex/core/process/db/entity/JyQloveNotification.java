/*
 * Immutable confirmation record parsed from one JSON object. fromUid and toUid come from separate
 * keys, and status is kept as the server's integer with no mapping.
 */
package com.obdarex.core.process.db.entity;

import com.obdarex.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Uid confirmation of a QLove device (/contacts/qlove/uidConfirm/getList "confirms").
 */
public class JyQloveNotification {

    /**
     * confirmId identifies the confirmation. Like every numeric field here, it becomes 0 when its
     * key is absent.
     */
    private long confirmId;
    private long fromUid;
    private long toUid;
    private String content;
    private int status;
    private long createTime;

    public JyQloveNotification(JSONObject json) {
        confirmId = json.optLong("confirmId");
        fromUid = json.optLong("fromUid");
        toUid = json.optLong("toUid");
        content = JsonUtils.jsonObjOptString(json, "content");
        status = json.optInt("status");
        // createTime is stored as received, with no unit conversion.
        createTime = json.optLong("createTime");
    }

    public long getConfirmId() {
        return confirmId;
    }

    public long getFromUid() {
        return fromUid;
    }

    public long getToUid() {
        return toUid;
    }

    public String getContent() {
        return content;
    }

    public int getStatus() {
        return status;
    }

    public long getCreateTime() {
        return createTime;
    }
}
