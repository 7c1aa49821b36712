package com.obdarex.core.process.db.entity;

import com.obdarex.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Album of a group album (/feed/album/*).
 */
public class JyGroupAlbum {

    private long albumId;
    private String title;
    private long uid;

    public JyGroupAlbum() {
    }

    public JyGroupAlbum(JSONObject jsonObj) {
        this.albumId = jsonObj.optLong("album_id");
        this.title = JsonUtils.jsonObjOptString(jsonObj, "title");
        this.uid = jsonObj.optLong("uid");
    }

    public long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
