/*
 * Holds one group invitation: the inviting uid, the invited toUid and the group gid. It also
 * carries the group's name, size, avatar and verification settings as the server sent them.
 * Instances come from a JSON object or from setters. InviteUpdateDtDescComparator sorts them by
 * updateDt, most recently updated first.
 */
package com.obdarex.core.process.db.entity;

import com.obdarex.sdk.utils.JsonUtils;

import java.util.Comparator;

import org.json.JSONObject;

public class JyGroupInvite {
    
    /**
     * With lhs updateDt at 300 and rhs at 100, dif is 200 and the result is -1, so the
     * later-updated invite comes first. Equal values give 0.
     */
    public static Comparator<JyGroupInvite> InviteUpdateDtDescComparator = new Comparator<JyGroupInvite>() {

        @Override
        public int compare(JyGroupInvite lhs, JyGroupInvite rhs) {
           long dif = lhs.getUpdateDt() - rhs.getUpdateDt();
            
            if (dif > 0) {
                return -1; 
            }
            else
                if (dif < 0) {
                    return 1;
                }
            return 0;
        }

    };

    /**
     * Starts at -1 rather than 0, and neither constructor changes it, so an instance keeps -1
     * until setId assigns a row id.
     */
    private long   id = -1;
    private long   gid;
    private long   uid;
    private long   toUid;
    private int    status;
    private String groupName;
    private int    groupSize;
    private int    avatarType;
    private String avatar;
    private String inviteUserName;
    private int    verify;
    private int    verifyType;
    private long   createDt;
    private long   updateDt;
 
    /**
     * Not read from JSON, so it is 0 after the JSON constructor and changes only through setIsDel.
     */
    private int    isDel;
    
    private String qloveName;
    private String qloveUserCode;
    private String qloveMobile;
    

    public JyGroupInvite() {
        super();
    }

    /**
     * optLong and optInt give 0 for absent keys, so a partial object still builds. id keeps -1 and
     * isDel keeps 0.
     */
    public JyGroupInvite(JSONObject jsonObj) {

        this.gid = jsonObj.optLong("gid");
        this.uid = jsonObj.optLong("uid");
        this.toUid = jsonObj.optLong("toUid");
        this.status = jsonObj.optInt("status");
        this.groupName = JsonUtils.jsonObjOptString(jsonObj,"groupName");
        // The JSON key "size" fills groupSize, and further down "userCode" fills qloveUserCode.
        // Renaming a field or a key must keep these pairings.
        this.groupSize = jsonObj.optInt("size");
        this.avatarType = jsonObj.optInt("avatarType");
        this.avatar = JsonUtils.jsonObjOptString(jsonObj,"avatar");
        this.inviteUserName = JsonUtils.jsonObjOptString(jsonObj,"inviteUserName");
        this.verify = jsonObj.optInt("verify");
        this.verifyType = jsonObj.optInt("verifyType");
        // "createDt" and "updateDt" supply the times that the comparator later uses. An invite
        // without "updateDt" gets 0 and sorts after every invite with a positive updateDt.
        this.createDt = jsonObj.optLong("createDt");
        this.updateDt = jsonObj.optLong("updateDt");
        this.qloveName = JsonUtils.jsonObjOptString(jsonObj, "qloveName");
        this.qloveUserCode = JsonUtils.jsonObjOptString(jsonObj, "userCode");
        this.qloveMobile = JsonUtils.jsonObjOptString(jsonObj, "qloveMobile");
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getGid() {
        return this.gid;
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

    public int getVerify() {
        return verify;
    }

    public void setVerify(int verify) {
        this.verify = verify;
    }

    public int getVerifyType() {
        return verifyType;
    }

    public void setVerifyType(int verifyType) {
        this.verifyType = verifyType;
    }

    public int getStatus() {

        return status;
    }

    public void setStatus(int status) {

        this.status = status;
    }

    public String getGroupName() {

        return groupName;
    }

    public void setGroupName(String groupName) {

        this.groupName = groupName;
    }

    public int getGroupSize() {

        return groupSize;
    }

    public void setGroupSize(int groupSize) {

        this.groupSize = groupSize;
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

    public String getInviteUserName() {

        return inviteUserName;
    }

    public void setInviteUserName(String inviteUserName) {

        this.inviteUserName = inviteUserName;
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

    public long getToUid() {

        return toUid;
    }

    public void setToUid(long toUid) {

        this.toUid = toUid;
    }

    public int getIsDel() {
        return this.isDel;
    }

    public void setIsDel(int ins) {
        this.isDel = ins;
    }

    public String getQloveName() {
        return qloveName;
    }

    public void setQloveName(String qloveName) {
        this.qloveName = qloveName;
    }

    public String getQloveUserCode() {
        return qloveUserCode;
    }

    public void setQloveUserCode(String qloveUserCode) {
        this.qloveUserCode = qloveUserCode;
    }

    public String getQloveMobile() {
        return qloveMobile;
    }

    public void setQloveMobile(String qloveMobile) {
        this.qloveMobile = qloveMobile;
    }
}
