/*
 * Immutable music entry built from one JSON object and exposed through getters only.
 */
package com.obdarex.core.process.db.entity;

import com.obdarex.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Music collected for a QLove device (/music/findMusicCollection "content").
 */
public class JyQLoveMusic {

    /**
     * musicId and mid are two separate ids read from the distinct keys "musicId" and "mid". Either
     * becomes 0 on its own when its key is missing.
     */
    private long musicId;
    private long mid;
    private String name;
    private String source;
    private String artist;
    private String image;

    /**
     * No field is required or checked, so an entry with only an id still builds. Its name, source,
     * artist and image are then whatever jsonObjOptString yields for absent keys.
     */
    public JyQLoveMusic(JSONObject json) {
        musicId = json.optLong("musicId");
        mid = json.optLong("mid");
        name = JsonUtils.jsonObjOptString(json, "name");
        source = JsonUtils.jsonObjOptString(json, "source");
        artist = JsonUtils.jsonObjOptString(json, "artist");
        image = JsonUtils.jsonObjOptString(json, "image");
    }

    public long getMusicId() {
        return musicId;
    }

    public long getMid() {
        return mid;
    }

    public String getName() {
        return name;
    }

    public String getSource() {
        return source;
    }

    public String getArtist() {
        return artist;
    }

    public String getImage() {
        return image;
    }
}
