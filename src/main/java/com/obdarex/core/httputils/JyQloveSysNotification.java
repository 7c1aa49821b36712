package com.obdarex.core.httputils;

import com.obdarex.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * System notification pushed to a QLove family (/groupUser/qlove/getPushMsgList), one row of
 * t_system_notification.
 */
public class JyQloveSysNotification {

    private long id;
    private long msgId;
    private long toUid;
    private long fromUid;
    private long confirmId;
    private int categoryType;
    private long createTime;
    private long updateTime;
    private int isRead;
    private String content;

    public JyQloveSysNotification() {
    }

    public JyQloveSysNotification(JSONObject json) {
        msgId = json.optLong("msgId");
        toUid = json.optLong("toUid");
        fromUid = json.optLong("fromUid");
        confirmId = json.optLong("confirmId");
        categoryType = json.optInt("categoryType");
        createTime = json.optLong("createTime");
        updateTime = json.optLong("updateTime");
        isRead = json.optInt("isRead");
        content = JsonUtils.jsonObjOptString(json, "content");
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public long getToUid() {
        return toUid;
    }

    public void setToUid(long toUid) {
        this.toUid = toUid;
    }

    public long getFromUid() {
        return fromUid;
    }

    public void setFromUid(long fromUid) {
        this.fromUid = fromUid;
    }

    public long getConfirmId() {
        return confirmId;
    }

    public void setConfirmId(long confirmId) {
        this.confirmId = confirmId;
    }

    public int getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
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
}
