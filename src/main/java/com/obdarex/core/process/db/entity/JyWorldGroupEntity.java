/*
 * Serializable group record parsed from JSON. It carries the same gid, name, avatar and size as
 * JyWorldFollow plus a description, but it does not extend that class.
 */
package com.obdarex.core.process.db.entity;

import com.obdarex.sdk.utils.JsonUtils;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Public group shown in the world recommendations (/feed/recommendGroups, "groups" of a
 * recommendation).
 */
public class JyWorldGroupEntity implements Serializable {

    private long gid;
    private String name;
    private String avatar;
    private int size;
    private String description;

    /**
     * This fixed serialVersionUID keeps serialized instances compatible, and altering it breaks
     * reading older serialized data.
     */
    private static final long serialVersionUID = 4815707334617432815L;

    public JyWorldGroupEntity(JSONObject json) {
        gid = json.optLong("gid");
        name = JsonUtils.jsonObjOptString(json, "name");
        avatar = JsonUtils.jsonObjOptString(json, "avatar");
        // size is an int and becomes 0 when the key is missing.
        size = json.optInt("size");
        description = JsonUtils.jsonObjOptString(json, "description");
    }

    public long getGid() {
        return gid;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getSize() {
        return size;
    }

    public String getDescription() {
        return description;
    }
}
