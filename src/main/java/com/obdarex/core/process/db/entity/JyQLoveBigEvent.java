/*
 * Immutable event record built from one JSON object. All six fields are set in the constructor and
 * are only read afterwards.
 */
package com.obdarex.core.process.db.entity;

import com.obdarex.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Big event (reminder) of a QLove device (/bigEvent/getList "bigEvents"); date is a time in ms.
 */
public class JyQLoveBigEvent {

    /**
     * guid is a string key, so it is read through jsonObjOptString rather than optLong.
     */
    private String guid;
    private long qloveUid;
    private String content;
    private long date;
    private int type;
    private int contentType;

    public JyQLoveBigEvent(JSONObject json) {
        guid = JsonUtils.jsonObjOptString(json, "guid");
        qloveUid = json.optLong("qloveUid");
        content = JsonUtils.jsonObjOptString(json, "content");
        // date is stored as the raw long from the JSON with no conversion. A missing key gives 0,
        // and type and contentType likewise default to 0.
        date = json.optLong("date");
        type = json.optInt("type");
        contentType = json.optInt("contentType");
    }

    public String getGuid() {
        return guid;
    }

    public long getQloveUid() {
        return qloveUid;
    }

    public String getContent() {
        return content;
    }

    public long getDate() {
        return date;
    }

    public int getType() {
        return type;
    }

    public int getContentType() {
        return contentType;
    }
}
