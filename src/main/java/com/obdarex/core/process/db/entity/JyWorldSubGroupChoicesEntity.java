/*
 * Serializable category record with rid, name and pic1 parsed from JSON, read-only after
 * construction.
 */
package com.obdarex.core.process.db.entity;

import com.obdarex.sdk.utils.JsonUtils;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Featured group category of the world pages ("groupChoices").
 */
public class JyWorldSubGroupChoicesEntity implements Serializable {

    private long rid;
    private String name;
    private String pic1;

    /**
     * The serialVersionUID is fixed; changing it breaks deserializing objects saved before.
     */
    private static final long serialVersionUID = 6541295830134027713L;

    public JyWorldSubGroupChoicesEntity(JSONObject json) {
        rid = json.optLong("rid");
        name = JsonUtils.jsonObjOptString(json, "name");
        pic1 = JsonUtils.jsonObjOptString(json, "pic1");
    }

    public long getRid() {
        return rid;
    }

    public String getName() {
        return name;
    }

    public String getPic1() {
        return pic1;
    }
}
