package com.obdarex.core.process.db.entity;

import com.obdarex.sdk.utils.JsonUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One song of a song feed (JyFeedSong "songs").
 */
public class JyFeedSongItem implements Serializable {

    private String name;
    private String singer;
    private String url;

    private static final long serialVersionUID = -2361795532458860318L;

    public JyFeedSongItem(JSONObject jsonObject) {
        this.name = JsonUtils.jsonObjOptString(jsonObject, "name");
        this.singer = JsonUtils.jsonObjOptString(jsonObject, "singer");
        this.url = JsonUtils.jsonObjOptString(jsonObject, "url");
    }

    public JSONObject getJsonObj() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", name);
            jsonObject.put("singer", singer);
            jsonObject.put("url", url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public String getName() {
        return name;
    }

    public String getSinger() {
        return singer;
    }

    public String getUrl() {
        return url;
    }
}
