/*
 * Builds one recommended-topic entry from a JSON object. It copies the scalar fields and turns
 * each element of the "groups" array into a JyWorldGroupEntity. The result is read through getters
 * only and carries the inherited uiType.
 */
package com.obdarex.core.process.db.entity;

import com.obdarex.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 推荐话题
 */
public class JyWorldRecommendEntity extends WorldRecommendBaseEntity {
    private static final long serialVersionUID = -5219695444396875347L;
    private String pic1;
    private String pic2;
    private int type;
    private long rid;
    private String name;
    private long topicNum;
    /**
     * Starts as an empty list, so getGroups does not return null even when the JSON has no groups
     * or the no-argument constructor is used.
     */
    private List<JyWorldGroupEntity> groups = new ArrayList<>();

    public JyWorldRecommendEntity() {
    }

    /**
     * jsonObject must not be null, since optInt and optLong are called on it directly; missing
     * numeric keys read as 0.
     */
    public JyWorldRecommendEntity(JSONObject jsonObject) {
        pic1 = JsonUtils.jsonObjOptString(jsonObject,"pic1");
        pic2 = JsonUtils.jsonObjOptString(jsonObject,"pic2");
        type = jsonObject.optInt("type");
        rid = jsonObject.optLong("rid");
        name = JsonUtils.jsonObjOptString(jsonObject,"name");
        topicNum = jsonObject.optLong("topicNum");
        // optJSONArray returns null when "groups" is absent or not an array, which keeps the
        // initial empty list.
        JSONArray jsonArray = jsonObject.optJSONArray("groups");
        if (jsonArray != null && jsonArray.length() > 0) {
            groups = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObj = jsonArray.optJSONObject(i);
                JyWorldGroupEntity item = new JyWorldGroupEntity(jsonObj);
                groups.add(item);
            }
        }
    }

    public String getPic1() {
        return pic1;
    }

    public String getPic2() {
        return pic2;
    }

    public int getType() {
        return type;
    }

    public long getRid() {
        return rid;
    }

    public String getName() {
        return name;
    }

    public long getTopicNum() {
        return topicNum;
    }

    public List<JyWorldGroupEntity> getGroups() {
        return groups;
    }

}
