package com.obdarex.core.process.db.entity;

import com.obdarex.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Tag of public groups (/group/tags, /world/toplist "tags"); its id is sent as "c1".
 */
public class JyGroupTag {

    private int id;
    private String name;

    /**
     * This static factory is the only way to set id and name, since there are no setters. A
     * missing "id" gives 0.
     */
    public static JyGroupTag parseJson(JSONObject jsonObj) {
        JyGroupTag tag = new JyGroupTag();
        tag.id = jsonObj.optInt("id");
        tag.name = JsonUtils.jsonObjOptString(jsonObj, "name");
        return tag;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
