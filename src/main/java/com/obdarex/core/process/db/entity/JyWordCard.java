/*
 * Parses one JSON string into a word card: scalar fields come from the top-level object, and the
 * "cardMsgContentResults" value, read as a string and parsed again as an array, becomes a list of
 * JyWordCardItem. After that the object only holds values for its getters and setters.
 */
package com.obdarex.core.process.db.entity;

import android.text.TextUtils;

import com.obdarex.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JyWordCard {
    private String title;
    private String url;
    private long updateTime;
    private int status;
    /**
     * Read from the JSON key "createTime", whose spelling differs from this field's.
     */
    private long createtTime;
    private int templateId;
    private String brief;
    private List<JyWordCardItem> items;

    /**
     * A null or empty string skips parsing, leaving items null and every number 0.
     */
    public JyWordCard(String mJyWordCardContent) {
        if (!TextUtils.isEmpty(mJyWordCardContent)) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(mJyWordCardContent);
                brief = JsonUtils.jsonObjOptString(jsonObject,"brief");
                title = JsonUtils.jsonObjOptString(jsonObject,"title");
                url = JsonUtils.jsonObjOptString(jsonObject,"url");
                // optLong and optInt return 0 for a missing or non-numeric value, so 0 also means
                // absent.
                updateTime = jsonObject.optLong("updateTime");
                status = jsonObject.optInt("status");
                createtTime = jsonObject.optLong("createTime");
                templateId = jsonObject.optInt("templateId");
                // If this text is not a valid JSON array, the JSONArray constructor throws and the
                // catch only prints it; items stays null while fields set above keep their values.
                String cardMsgContent = JsonUtils.jsonObjOptString(jsonObject,"cardMsgContentResults");
                if (!TextUtils.isEmpty(cardMsgContent)) {
                    JSONArray jsonArray = new JSONArray(cardMsgContent);
                    if (jsonArray != null && jsonArray.length() > 0) {
                        // Created only for a non-empty array, so no entries gives null rather than
                        // an empty list.
                        items = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // An element that is not an object comes back as null and is still
                            // passed to JyWordCardItem.
                            JSONObject jsonObj = jsonArray.optJSONObject(i);
                            JyWordCardItem item = new JyWordCardItem(jsonObj);
                            items.add(item);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public long getCreatetTime() {
        return createtTime;
    }

    public void setCreatetTime(long createtTime) {
        this.createtTime = createtTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<JyWordCardItem> getItems() {
        return items;
    }

    public void setItems(List<JyWordCardItem> items) {
        this.items = items;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }
}
