/*
 * Holds the logged-in user's profile in thirteen fields, filled either by the JSON constructor or
 * one at a time through the setters. Numbers are read with JSONObject.optLong and optInt, which
 * return 0 when a key is missing or cannot be converted, and strings go through
 * JsonUtils.jsonObjOptString.
 */
package com.obdarex.core.process.httpentity;

import com.obdarex.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Profile of the logged-in user (/user/get "data"; fields of /user/update). gender and birthday are
 * numbers, birthday a time in ms.
 */
public class LoginUserInfo {

    private long uid;
    private String name;
    private String avatar;
    private int avatarType;
    private int gender;
    private long birthday;
    private String mobile;
    private String area;
    private String province;
    private String city;
    private String district;
    private String worldAvatar;
    private String worldName;

    /**
     * Leaves every field at 0 or null, for building a profile through the setters instead of from
     * JSON.
     */
    public LoginUserInfo() {
    }

    /**
     * jsonObj must not be null, since optLong is called on it straight away; there is no other
     * check, and keys absent from the object leave 0 in the numeric fields.
     */
    public LoginUserInfo(JSONObject jsonObj) {
        uid = jsonObj.optLong("uid");
        name = JsonUtils.jsonObjOptString(jsonObj, "name");
        avatar = JsonUtils.jsonObjOptString(jsonObj, "avatar");
        // avatarType and gender go through optInt, so a fractional JSON number such as 1.7 is
        // truncated to 1.
        avatarType = jsonObj.optInt("avatarType");
        gender = jsonObj.optInt("gender");
        // A missing birthday reads as 0, which cannot be told apart from a birthday stored as time
        // 0.
        birthday = jsonObj.optLong("birthday");
        mobile = JsonUtils.jsonObjOptString(jsonObj, "mobile");
        area = JsonUtils.jsonObjOptString(jsonObj, "area");
        province = JsonUtils.jsonObjOptString(jsonObj, "province");
        city = JsonUtils.jsonObjOptString(jsonObj, "city");
        district = JsonUtils.jsonObjOptString(jsonObj, "district");
        worldAvatar = JsonUtils.jsonObjOptString(jsonObj, "worldAvatar");
        worldName = JsonUtils.jsonObjOptString(jsonObj, "worldName");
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

    public int getAvatarType() {
        return avatarType;
    }

    public void setAvatarType(int avatarType) {
        this.avatarType = avatarType;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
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
}
