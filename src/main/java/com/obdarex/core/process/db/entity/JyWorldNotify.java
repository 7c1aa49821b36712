/*
 * Notification parsed from JSON. TimeDescComparator sorts lists of them by createTime, newest
 * first.
 */
package com.obdarex.core.process.db.entity;

import com.obdarex.sdk.utils.JsonUtils;

import java.util.Comparator;

import org.json.JSONObject;

/**
 * Notification of the world pages (/feed/world/notify "list").
 */
public class JyWorldNotify {

    private long id;
    private long gid;
    private long uid;
    private int type;
    private String content;
    private long createTime;

    /**
     * 按创建时间倒序，最新的在前
     */
    public static Comparator<JyWorldNotify> TimeDescComparator = new Comparator<JyWorldNotify>() {
        @Override
        public int compare(JyWorldNotify lhs, JyWorldNotify rhs) {
            // The comparator uses only the sign of the long difference instead of returning it,
            // because casting a long to int could flip the sign. Example: 2000 against 1000 gives
            // dif 1000 > 0, so -1 puts the newer one first.
            long dif = lhs.createTime - rhs.createTime;
            if (dif > 0) {
                return -1;
            } else if (dif < 0) {
                return 1;
            }
            // Equal times return 0, so a stable sort such as Collections.sort keeps their input
            // order.
            return 0;
        }
    };

    public JyWorldNotify(JSONObject json) {
        id = json.optLong("id");
        gid = json.optLong("gid");
        uid = json.optLong("uid");
        type = json.optInt("type");
        content = JsonUtils.jsonObjOptString(json, "content");
        createTime = json.optLong("createTime");
    }

    public long getId() {
        return id;
    }

    public long getGid() {
        return gid;
    }

    public long getUid() {
        return uid;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }
}
