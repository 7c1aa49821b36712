/*
 * Carries one resource file's id, name, type, url, description and times, and converts them to and
 * from JSON: parseResourceItem reads the same seven keys that toJson writes. Equality and hashing
 * look only at the id, so items with equal ids collapse into one in sets and map keys whatever
 * their other fields hold.
 */
package com.obdarex.core.resource.data.entity;

import com.obdarex.sdk.utils.JsonUtils;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One resource file of a resource classify (its small, big or zip resource). Items are equal when
 * their ids are equal.
 */
public class JyResourceItem implements Serializable {

    private long id;
    private String name;
    private int type;
    private String url;
    private String description;
    private long createTime;
    private long updateTime;

    private static final long serialVersionUID = 2718230533140371456L;

    /**
     * Returns null, not an empty item, for a null json; missing numeric keys give 0.
     */
    public static JyResourceItem parseResourceItem(JSONObject json) {
        JyResourceItem item = null;
        if (json != null) {
            item = new JyResourceItem();
            item.setId(json.optLong("id"));
            item.setName(JsonUtils.jsonObjOptString(json, "name"));
            item.setType(json.optInt("type"));
            item.setUrl(JsonUtils.jsonObjOptString(json, "url"));
            item.setDescription(JsonUtils.jsonObjOptString(json, "description"));
            item.setCreateTime(json.optLong("createTime"));
            item.setUpdateTime(json.optLong("updateTime"));
        }
        return item;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * The item as the JSON parseResourceItem reads (a classify's small/big/zip resource data).
     */
    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            // In org.json, put with a null value removes the key instead of storing JSON null, so
            // an item with no url or description is written without those keys.
            json.put("id", id).put("name", name).put("type", type).put("url", url)
                    .put("description", description).put("createTime", createTime).put("updateTime", updateTime);
        } catch (Exception e) {
            // A failed put is only logged; the JSON built so far is still returned and may lack
            // later keys.
            e.printStackTrace();
        }
        return json.toString();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof JyResourceItem && ((JyResourceItem) obj).id == id;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits the way Long.hashCode does, so it depends on the id
        // alone, like equals; for example id 4294967297 (2^32 + 1) XORed with its high word 1
        // gives 2^32, whose low 32 bits are 0.
        return (int) (id ^ (id >>> 32));
    }
}
