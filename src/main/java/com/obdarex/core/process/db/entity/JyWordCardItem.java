/*
 * One title, content and url triple read from a JSON object, immutable after construction.
 */
package com.obdarex.core.process.db.entity;

import com.obdarex.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * One entry of a word card (JyWordCard "cardMsgContentResults").
 */
public class JyWordCardItem {

    private String title;
    private String content;
    private String url;

    /**
     * Each string is read through jsonObjOptString with a key matching the field name. No field is
     * required.
     */
    public JyWordCardItem(JSONObject jsonObject) {
        this.title = JsonUtils.jsonObjOptString(jsonObject, "title");
        this.content = JsonUtils.jsonObjOptString(jsonObject, "content");
        this.url = JsonUtils.jsonObjOptString(jsonObject, "url");
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
