package com.obdarex.core.process.db.entity;

import com.obdarex.sdk.utils.JsonUtils;

import java.util.Comparator;

import org.json.JSONObject;

/**
 * Feed notification of a group, one row of t_feednotify. Schedule and vote reminders are stored with
 * type -2 and -1.
 */
public class JyFeedNotify {

    private long id;
    private long gid;
    private long newsId;
    private long uid;
    private long toUid;
    private int type;
    private int isRead;
    private String content;
    private long createTime;
    private boolean isOldNotify;

    /**
     * 按创建时间倒序，最新的在前
     */
    public static Comparator<JyFeedNotify> TimeDescComparator = new Comparator<JyFeedNotify>() {
        @Override
        public int compare(JyFeedNotify lhs, JyFeedNotify rhs) {
            long dif = lhs.createTime - rhs.createTime;
            if (dif > 0) {
                return -1;
            } else if (dif < 0) {
                return 1;
            }
            return 0;
        }
    };

    public JyFeedNotify() {
    }

    public JyFeedNotify(JSONObject jsonObj) {
        this(jsonObj, false);
    }

    /**
     * isScheVote: 日程/投票提醒（/feed/notify/findScheAndVote），只带群、动态和时间
     */
    public JyFeedNotify(JSONObject jsonObj, boolean isScheVote) {
        this.gid = jsonObj.optLong("gid");
        this.newsId = jsonObj.optLong("news_id");
        this.createTime = jsonObj.optLong("create_time");
        if (!isScheVote) {
            this.uid = jsonObj.optLong("uid");
            this.toUid = jsonObj.optLong("to_uid");
            this.type = jsonObj.optInt("type");
            this.content = JsonUtils.jsonObjOptString(jsonObj, "content");
        }
    }

    /**
     * 解析“通知全家阅读”（/feed/notify/getAll）的一条
     */
    public void optAllNotify(JSONObject jsonObj) {
        this.gid = jsonObj.optLong("gid");
        this.newsId = jsonObj.optLong("news_id");
        this.uid = jsonObj.optLong("uid");
        this.toUid = jsonObj.optLong("to_uid");
        this.type = jsonObj.optInt("type");
        this.isRead = jsonObj.optInt("is_read");
        this.content = JsonUtils.jsonObjOptString(jsonObj, "content");
        this.createTime = jsonObj.optLong("create_time");
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getGid() {
        return gid;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

    public long getNewsId() {
        return newsId;
    }

    public void setNewsId(long newsId) {
        this.newsId = newsId;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getToUid() {
        return toUid;
    }

    public void setToUid(long toUid) {
        this.toUid = toUid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean getIsOldNotify() {
        return isOldNotify;
    }

    public void setIsOldNotify(boolean isOldNotify) {
        this.isOldNotify = isOldNotify;
    }
}
