/*
 * Describes one image in an image post: server id, tag count text, URL, size text and an optional
 * local file path. It is read from and written back to JSON with the keys img_id, img_tagnums,
 * img_url, img_size and local_path. getRealPath picks the local file when there is one, and
 * otherwise the URL.
 */
package com.obdarex.core.process.db.entity;

import android.text.TextUtils;

import com.obdarex.sdk.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JyFeedImageItem extends JyFeedBaseEntity {

    private static final long serialVersionUID = -6404903109537767095L;
    private long id;
    private String tagNums;
    private String url;
    private String size;
    private String orientation;
    private String localPath;
    private int uniqueId;

    public JyFeedImageItem() {
    }

    /**
     * Reads only the five JSON keys. orientation and uniqueId are never set from JSON and keep
     * null and 0.
     */
    public JyFeedImageItem(JSONObject jsonObject) {
        this.setId(jsonObject.optLong("img_id"));
        this.setTagNums(JsonUtils.jsonObjOptString(jsonObject, "img_tagnums"));
        this.setUrl(JsonUtils.jsonObjOptString(jsonObject, "img_url"));
        this.setSize(JsonUtils.jsonObjOptString(jsonObject, "img_size"));
        this.setLocalPath(JsonUtils.jsonObjOptString(jsonObject, "local_path"));
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTagNums() {
        return tagNums;
    }

    public void setTagNums(String tagNums) {
        this.tagNums = tagNums;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public int getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(int uniqueId) {
        this.uniqueId = uniqueId;
    }

    /**
     * Prefers localPath and falls back to url when localPath is null or empty.
     */
    public String getRealPath() {
        return !TextUtils.isEmpty(localPath) ? localPath : url;
    }

    /**
     * img_id is written only when it is positive, so unsent images (id 0) have no id key. When
     * needLocalPath is true and localPath is empty, this method stores url into localPath on the
     * object itself before writing it. A later call then sees that copied value.
     */
    @Override
    public JSONObject getJsonObj(boolean needLocalPath) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (this.getId() > 0) {
                jsonObject.put("img_id", this.getId());
            }
            jsonObject.put("img_tagnums", this.getTagNums());
            jsonObject.put("img_url", this.getUrl());
            jsonObject.put("img_size", this.getSize());
            if (needLocalPath) {
                if (TextUtils.isEmpty(this.getLocalPath())) {
                    this.setLocalPath(this.getUrl());
                }
                jsonObject.put("local_path", this.getLocalPath());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
