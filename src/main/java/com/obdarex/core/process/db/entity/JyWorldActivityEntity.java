/*
 * Banner data parsed once from JSON. Because it is Serializable, it can be written and read as a
 * Java serialized object.
 */
package com.obdarex.core.process.db.entity;

import com.obdarex.sdk.utils.JsonUtils;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Activity banner of the world pages ("activity"); types 1 to 3 are shown.
 */
public class JyWorldActivityEntity implements Serializable {

    /**
     * type is stored as sent; this class keeps any int without filtering.
     */
    private int type;
    private String title;
    private String pic;
    private String url;

    /**
     * A fixed serialVersionUID keeps previously serialized objects readable after compatible field
     * changes. Changing it makes old data fail to deserialize.
     */
    private static final long serialVersionUID = -3127618232170435521L;

    public JyWorldActivityEntity(JSONObject json) {
        type = json.optInt("type");
        title = JsonUtils.jsonObjOptString(json, "title");
        pic = JsonUtils.jsonObjOptString(json, "pic");
        url = JsonUtils.jsonObjOptString(json, "url");
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getUrl() {
        return url;
    }
}
