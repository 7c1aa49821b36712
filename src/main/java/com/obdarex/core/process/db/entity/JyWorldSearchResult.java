package com.obdarex.core.process.db.entity;

import com.obdarex.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * One hit of a world search (/world/search "results").
 */
public class JyWorldSearchResult {

    private long gid;
    private String name;
    private String avatar;
    private int size;

    public JyWorldSearchResult(JSONObject json) {
        gid = json.optLong("gid");
        name = JsonUtils.jsonObjOptString(json, "name");
        avatar = JsonUtils.jsonObjOptString(json, "avatar");
        size = json.optInt("size");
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
}
