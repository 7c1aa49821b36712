/*
 * Immutable topic record parsed from one JSON object whose snake_case keys differ from the field
 * names.
 */
package com.obdarex.core.process.db.entity;

import com.obdarex.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Topic of the topic feeds (/feed/topic/today, /feed/topic/history).
 */
public class JyTopic {

    private long topicId;
    private String topicName;
    private String description;
    private String imgUrl;
    private long time;

    public JyTopic(JSONObject json) {
        // The keys are "topic_id", "topic_name", "description", "img_url" and "insert_time", so
        // renaming a field does not change which key it reads.
        topicId = json.optLong("topic_id");
        topicName = JsonUtils.jsonObjOptString(json, "topic_name");
        description = JsonUtils.jsonObjOptString(json, "description");
        imgUrl = JsonUtils.jsonObjOptString(json, "img_url");
        // time comes from "insert_time" and is 0 when that key is absent.
        time = json.optLong("insert_time");
    }

    public long getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getDescription() {
        return description;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public long getTime() {
        return time;
    }
}
