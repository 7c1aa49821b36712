/*
 * User profile either read from a server JSON object or filled field by field through setters. The
 * JSON constructor sets every field except id and localAvatar, which stay 0 and null. getAvatarUrl
 * prefers the local path over the remote avatar only while that path passes FileUtil.isFileExist.
 * isUserSetBirthdayEver counts empty text and "0" as not set.
 */
package com.obdarex.core.process.db.entity;

import android.text.TextUtils;

import com.obdarex.sdk.utils.FileUtil;
import com.obdarex.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * User profile, one row of t_user. gender and birthday are kept as the text the server sends.
 */
public class JyUser {

    /**
     * id has no JSON key and stays 0 after the JSON constructor. uid comes from the "uid" key.
     */
    private long id;
    private long uid;
    private String name;
    private String avatar;
    /**
     * Only setLocalAvatar fills localAvatar. A user parsed from JSON therefore resolves
     * getAvatarUrl to avatar until a path is set.
     */
    private String localAvatar;
    private int avatarType;
    private String gender;
    private String mobile;
    private String birthday;
    private String worldAvatar;
    private String worldName;
    private String area;
    private int type;
    private String remark;
    private long updateTime;

    public JyUser() {
    }

    public JyUser(JSONObject jsonObj) {
        this.uid = jsonObj.optLong("uid");
        this.name = JsonUtils.jsonObjOptString(jsonObj, "name");
        this.avatar = JsonUtils.jsonObjOptString(jsonObj, "avatar");
        this.avatarType = jsonObj.optInt("avatarType");
        this.gender = JsonUtils.jsonObjOptString(jsonObj, "gender");
        this.mobile = JsonUtils.jsonObjOptString(jsonObj, "mobile");
        this.birthday = JsonUtils.jsonObjOptString(jsonObj, "birthday");
        this.worldAvatar = JsonUtils.jsonObjOptString(jsonObj, "worldAvatar");
        this.worldName = JsonUtils.jsonObjOptString(jsonObj, "worldName");
        this.area = JsonUtils.jsonObjOptString(jsonObj, "area");
        this.type = jsonObj.optInt("type");
        this.remark = JsonUtils.jsonObjOptString(jsonObj, "remark");
        // updateTime is read from "updateDt", a key name that differs from the field.
        this.updateTime = jsonObj.optLong("updateDt");
    }

    /**
     * 生日的存储文本（t_user.birthday）
     */
    public String getBirthString() {
        // Returns the same text as getBirthday, with no parsing into a date.
        return birthday;
    }

    /**
     * 用户是否设置过生日：空或"0"表示未设置
     */
    public boolean isUserSetBirthdayEver() {
        // Example: null, "" and "0" give false, while "19900101" gives true. Any other text, even
        // "00" or a single space, counts as set.
        return !TextUtils.isEmpty(birthday) && !"0".equals(birthday);
    }

    /**
     * 本地头像文件存在时用本地头像，否则用网络头像
     */
    public String getAvatarUrl() {
        // FileUtil.isFileExist runs on each call, so the result can change between calls without
        // any setter. The empty check comes first, so that call is skipped for a null or empty
        // path.
        if (!TextUtils.isEmpty(localAvatar) && FileUtil.isFileExist(localAvatar)) {
            return localAvatar;
        }
        // Falls back to avatar as it is stored, whatever its value.
        return avatar;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLocalAvatar() {
        return localAvatar;
    }

    public void setLocalAvatar(String localAvatar) {
        this.localAvatar = localAvatar;
    }

    public int getAvatarType() {
        return avatarType;
    }

    public void setAvatarType(int avatarType) {
        this.avatarType = avatarType;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getWorldAvatar() {
        return worldAvatar;
    }

    public void setWorldAvatar(String worldAvatar) {
        this.worldAvatar = worldAvatar;
    }

    public String getWorldName() {
        return worldName;
    }

    public void setWorldName(String worldName) {
        this.worldName = worldName;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
