package com.obdarex.core.process.db.entity;

import android.text.TextUtils;

import com.obdarex.sdk.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Video feed item (type 5): the video url, its cover image url and the local copy of the video.
 */
public class JyFeedVideo extends JyFeedBaseEntity {

    private String url;
    private String img_url;
    private String localPath;

    private static final long serialVersionUID = 5310447710386829201L;

    public JyFeedVideo() {
        this.setType(5);
    }

    public JyFeedVideo(JSONObject jsonObject) {
        this.setType(jsonObject.optInt("type"));
        this.url = JsonUtils.jsonObjOptString(jsonObject, "url");
        this.img_url = JsonUtils.jsonObjOptString(jsonObject, "img_url");
        this.localPath = JsonUtils.jsonObjOptString(jsonObject, "local_path");
    }

    @Override
    public JSONObject getJsonObj(boolean needLocal) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", getType());
            jsonObject.put("url", url);
            jsonObject.put("img_url", img_url);
            if (needLocal && !TextUtils.isEmpty(localPath)) {
                jsonObject.put("local_path", localPath);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
