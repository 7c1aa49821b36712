/*
 * Holds one join request and its display data, built either from a server JSON object or field by
 * field through the no-arg constructor and setters. Every JSON key equals its field name in
 * camelCase, unlike the snake_case keys of the album photo. Numeric fields become 0 when their key
 * is missing or not numeric, so 0 cannot be told apart from an absent value. Nothing is validated,
 * and a request with only some keys still builds.
 */
package com.obdarex.core.process.db.entity;

import com.obdarex.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Join request of a group waiting for an admin, one row of t_audittable. pid identifies the request.
 */
public class JyGroupAudit {

    /**
     * pid is the request's identity. A JSON without "pid" yields 0 here, and 0 collides with any
     * other request that also lacks the key.
     */
    private long pid;
    private long gid;
    /**
     * uid and toUid are read from separate keys, and either one can be 0 independently of the
     * other.
     */
    private long uid;
    private long toUid;
    /**
     * verifyType, avatarType and status are kept as the raw integers the server sends. This class
     * gives no meaning to their values and applies no range check.
     */
    private int verifyType;
    private String groupName;
    private int avatarType;
    private String avatar;
    private String userName;
    private String content;
    private int status;
    /**
     * createDt and updateDt are copied as longs with no unit conversion. Each is 0 when its key is
     * absent.
     */
    private long createDt;
    private long updateDt;
    /**
     * The manager fields and the qlove fields are two separate sets of display data, each read
     * from its own keys. Either set may be missing from the JSON without affecting the other.
     */
    private long managerUid;
    private String managerAvatar;
    private String managerNickname;
    private String qloveAvatar;
    private String qloveNickname;

    /**
     * Leaves every number 0 and every string null until the setters fill them, for example when
     * loading from a stored row.
     */
    public JyGroupAudit() {
    }

    /**
     * Numbers go through optLong or optInt, which fall back to 0. Strings go through
     * JsonUtils.jsonObjOptString. A JSON without "gid" therefore gives gid 0 rather than an error.
     */
    public JyGroupAudit(JSONObject jsonObj) {
        this.pid = jsonObj.optLong("pid");
        this.gid = jsonObj.optLong("gid");
        this.uid = jsonObj.optLong("uid");
        this.toUid = jsonObj.optLong("toUid");
        this.verifyType = jsonObj.optInt("verifyType");
        this.groupName = JsonUtils.jsonObjOptString(jsonObj, "groupName");
        this.avatarType = jsonObj.optInt("avatarType");
        this.avatar = JsonUtils.jsonObjOptString(jsonObj, "avatar");
        this.userName = JsonUtils.jsonObjOptString(jsonObj, "userName");
        this.content = JsonUtils.jsonObjOptString(jsonObj, "content");
        this.status = jsonObj.optInt("status");
        this.createDt = jsonObj.optLong("createDt");
        this.updateDt = jsonObj.optLong("updateDt");
        this.managerUid = jsonObj.optLong("managerUid");
        this.managerAvatar = JsonUtils.jsonObjOptString(jsonObj, "managerAvatar");
        this.managerNickname = JsonUtils.jsonObjOptString(jsonObj, "managerNickname");
        this.qloveAvatar = JsonUtils.jsonObjOptString(jsonObj, "qloveAvatar");
        this.qloveNickname = JsonUtils.jsonObjOptString(jsonObj, "qloveNickname");
    }

    public long getPid() {
        return pid;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public long getGid() {
        return gid;
    }

    public void setGid(long gid) {
        this.gid = gid;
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

    public int getVerifyType() {
        return verifyType;
    }

    public void setVerifyType(int verifyType) {
        this.verifyType = verifyType;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getAvatarType() {
        return avatarType;
    }

    public void setAvatarType(int avatarType) {
        this.avatarType = avatarType;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreateDt() {
        return createDt;
    }

    public void setCreateDt(long createDt) {
        this.createDt = createDt;
    }

    public long getUpdateDt() {
        return updateDt;
    }

    public void setUpdateDt(long updateDt) {
        this.updateDt = updateDt;
    }

    public long getManagerUid() {
        return managerUid;
    }

    public void setManagerUid(long managerUid) {
        this.managerUid = managerUid;
    }

    public String getManagerAvatar() {
        return managerAvatar;
    }

    public void setManagerAvatar(String managerAvatar) {
        this.managerAvatar = managerAvatar;
    }

    public String getManagerNickname() {
        return managerNickname;
    }

    public void setManagerNickname(String managerNickname) {
        this.managerNickname = managerNickname;
    }

    public String getQloveAvatar() {
        return qloveAvatar;
    }

    public void setQloveAvatar(String qloveAvatar) {
        this.qloveAvatar = qloveAvatar;
    }

    public String getQloveNickname() {
        return qloveNickname;
    }

    public void setQloveNickname(String qloveNickname) {
        this.qloveNickname = qloveNickname;
    }
}
