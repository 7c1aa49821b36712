/*
 * Holds one entry of a feed's praise list as read from a JSON object: uid, a count, nickname,
 * avatar, group entry time and user status. It is a plain Serializable data holder, with a JSON
 * constructor and a no-argument constructor.
 */
package com.obdarex.core.process.db.entity;

import com.obdarex.sdk.utils.JsonUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class JyFeedPraiseItem implements Serializable {

    private long uid;
    private long nums;
    private String nick;
    private String avatar;
    private long enter_group_time;
    private int userStatus;

    /**
     * Numeric keys that are missing become 0 through org.json's optLong/optInt. The count is read
     * from "nums", and the group entry time from "user_enter_group_time".
     */
    public JyFeedPraiseItem(JSONObject jsonObject) {
        this.setUid(jsonObject.optLong("uid"));
        this.setNums(jsonObject.optLong("nums"));
        this.setNick(JsonUtils.jsonObjOptString(jsonObject, "nick"));
        this.setAvatar(JsonUtils.jsonObjOptString(jsonObject, "avatar"));
        this.setEnter_group_time(jsonObject.optLong("user_enter_group_time"));
        this.setUserStatus(jsonObject.optInt("user_status"));
    }

    /**
     * Leaves every field at its default for code that fills the entry through setters.
     */
    public JyFeedPraiseItem() {
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getNums() {
        return nums;
    }

    public void setNums(long nums) {
        this.nums = nums;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getEnter_group_time() {
        return enter_group_time;
    }

    public void setEnter_group_time(long enter_group_time) {
        this.enter_group_time = enter_group_time;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }
}
