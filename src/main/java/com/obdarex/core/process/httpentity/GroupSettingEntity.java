/*
 * Carries one group-setting change, picked by mType, from a request into local records.
 * ServerHttpRequestGroupConfigGroupEntity turns it into request parameters, and the two static
 * methods copy the same change into a JyGroup or a JyGroupUser. Types 1, 2, 3, 5, 7, 8, 15, 16, 18
 * and 19 touch the group record, and types 4 and 9 to 13 touch the member record. Only the fields
 * that match mType are read, so the rest may stay unset.
 */
package com.obdarex.core.process.httpentity;

import com.obdarex.core.process.db.entity.JyGroup;
import com.obdarex.core.process.db.entity.JyGroupUser;

public class GroupSettingEntity {
    private long mGid;
    /**
     * Setting code that decides which fields are meaningful. Each reader switches on it and
     * ignores any code it has no case for, such as 6, 14 or 17.
     */
    private int mType;
    
    // 群设置
    private int mAvatarType;
    /**
     * Group-wide values: the name (type 7), the avatar URL with mAvatarType (type 2) and the
     * member limit (type 3).
     */
    private String mGroupName;
    private String mAvatar;
    private int mMax;
    
    /**
     * Values for the current member in this group: nickname (4), birthday and mobile visibility
     * (9, 10), feed and chat alerts (11, 12) and avatar (13). The display-nickname, no-disturb and
     * verify flags belong to types 1, 5 and 8 and are stored on the group record instead.
     */
    private String mNickName;
    private int mDisplayNickName;
    private int mNoDisturb;
    private int mVerify; 
    private int mPublicBirthday;
    private int mPublicMobile;
    private int mFeedNotify;
    private int mChatNotify;
    private int mUserAvatarType;
    private String mUserAvatar;
    
    /**
     * Local paths that pair with the group avatar (type 2) and the member avatar (type 13). They
     * are copied into the records but are not put into the request parameters.
     */
    private String mGroupLocalAvatar;
    private String mUserLocalAvatar;
    
    /**
     * Fields for types 16, 15, 18 and 19. agreeComment goes out under the parameter name
     * publicDiscuss, and localCover, like the local avatars, is only stored locally.
     */
    private int mAgreeComment;
    private String mDescription;
    private String mCover;
    private String mLocalCover;
    private int mIsApply;
    
    /**
     * Copies the one group-level value named by mType onto jyGroup. For example, type 2 sets
     * avatar type, avatar and local avatar together, while a member-level code such as 4 falls
     * through the switch and leaves jyGroup unchanged. Both arguments must be non-null, since
     * mType and the setters are used without checks.
     */
    public static void updateGroupInfoFromSetting(JyGroup jyGroup,
            GroupSettingEntity groupSettingEntity) {
        switch (groupSettingEntity.mType) {
        case 1:
            jyGroup.setDisplayNickname(groupSettingEntity.getDisplayNickName());
            break;
        case 2:
            jyGroup.setAvatarType(groupSettingEntity.getAvatarType());
            jyGroup.setAvatar(groupSettingEntity.getAvatar());
            jyGroup.setLocalAvatar(groupSettingEntity.getGroupLocalAvatar());
            break;
        case 3:
            jyGroup.setMax(groupSettingEntity.getMax());
            break;
        case 5:
            jyGroup.setNoDisturb(groupSettingEntity.getNoDisturb());
            break;
        case 7:
            jyGroup.setName(groupSettingEntity.getGroupName());
            break;
        case 8:
            jyGroup.setVerify(groupSettingEntity.getVerify());
            break;
        case 15:
            jyGroup.setDescription(groupSettingEntity.getDescription());
            break;
        case 16:
            jyGroup.setAgreeComment(groupSettingEntity.getAgreeComment());
            break;
        case 18:
            jyGroup.setCover(groupSettingEntity.getCover());
            jyGroup.setLocalCover(groupSettingEntity.getLocalCover());
            break;
        case 19:
            jyGroup.setIsApply(groupSettingEntity.getIsApply());
            break;
        }
    }
    
    /**
     * Member-level counterpart that applies types 4 and 9 to 13 to jyGroupUser. Type 13 maps the
     * user avatar fields onto the member's plain avatar setters, and any group-level code leaves
     * the record untouched.
     */
    public static void updateGroupUserInfoFromSetting(JyGroupUser jyGroupUser,
            GroupSettingEntity groupSettingEntity) {
        switch (groupSettingEntity.mType) {
        case 4:
            jyGroupUser.setNickname(groupSettingEntity.getNickName());
            break;
        case 9:
            jyGroupUser.setPublicBirthday(groupSettingEntity.getPublicBirthday());
            break;
        case 10:
            jyGroupUser.setPublicMobile(groupSettingEntity.getPublicMobile());
            break;
        case 11:
            jyGroupUser.setFeedNotify(groupSettingEntity.getFeedNotify());
            break;
        case 12:
            jyGroupUser.setChatNotify(groupSettingEntity.getChatNotify());
            break;
        case 13:
            jyGroupUser.setAvatarType(groupSettingEntity.getUserAvatarType());
            jyGroupUser.setAvatar(groupSettingEntity.getUserAvatar());
            jyGroupUser.setLocalAvatar(groupSettingEntity.getUserLocalAvatar());
            break;
        }
    }

    public long getGid() {
        return mGid;
    }
    public void setGid(long mGid) {
        this.mGid = mGid;
    }
    public int getType() {
        return mType;
    }
    public void setType(int mType) {
        this.mType = mType;
    }
    public int getAvatarType() {
        return mAvatarType;
    }
    public void setAvatarType(int mAvatarType) {
        this.mAvatarType = mAvatarType;
    }
    public String getGroupName() {
        return mGroupName;
    }
    public void setGroupName(String mGroupName) {
        this.mGroupName = mGroupName;
    }
    public String getAvatar() {
        return mAvatar;
    }
    public void setAvatar(String mAvatar) {
        this.mAvatar = mAvatar;
    }
    public int getMax() {
        return mMax;
    }
    public void setMax(int mMax) {
        this.mMax = mMax;
    }
    public String getNickName() {
        return mNickName;
    }
    public void setNickName(String mNickName) {
        this.mNickName = mNickName;
    }
    public int getDisplayNickName() {
        return mDisplayNickName;
    }
    public void setDisplayNickName(int mDisplayNickName) {
        this.mDisplayNickName = mDisplayNickName;
    }
    public int getNoDisturb() {
        return mNoDisturb;
    }
    public void setNoDisturb(int mNoDisturb) {
        this.mNoDisturb = mNoDisturb;
    }
    public int getVerify() {
        return mVerify;
    }
    public void setVerify(int mVerify) {
        this.mVerify = mVerify;
    }
    public int getPublicBirthday() {
        return mPublicBirthday;
    }
    public void setPublicBirthday(int mPublicBirthday) {
        this.mPublicBirthday = mPublicBirthday;
    }
    public int getPublicMobile() {
        return mPublicMobile;
    }
    public void setPublicMobile(int mPublicMobile) {
        this.mPublicMobile = mPublicMobile;
    }
    public int getFeedNotify() {
        return mFeedNotify;
    }
    public void setFeedNotify(int mFeedNotify) {
        this.mFeedNotify = mFeedNotify;
    }
    public int getChatNotify() {
        return mChatNotify;
    }
    public void setChatNotify(int mChatNotify) {
        this.mChatNotify = mChatNotify;
    }
    public int getUserAvatarType() {
        return mUserAvatarType;
    }
    public void setUserAvatarType(int mUserAvatarType) {
        this.mUserAvatarType = mUserAvatarType;
    }
    public String getUserAvatar() {
        return mUserAvatar;
    }
    public void setUserAvatar(String mUserAvatar) {
        this.mUserAvatar = mUserAvatar;
    }
    public String getGroupLocalAvatar() {
        return mGroupLocalAvatar;
    }
    public void setGroupLocalAvatar(String mGroupLocalAvatar) {
        this.mGroupLocalAvatar = mGroupLocalAvatar;
    }
    public String getUserLocalAvatar() {
        return mUserLocalAvatar;
    }
    public void setUserLocalAvatar(String mUserLocalAvatar) {
        this.mUserLocalAvatar = mUserLocalAvatar;
    }
    public int getAgreeComment() {
        return mAgreeComment;
    }
    public void setAgreeComment(int mAgreeComment) {
        this.mAgreeComment = mAgreeComment;
    }
    public String getDescription() {
        return mDescription;
    }
    public void setDescription(String mDescription) {
        this.mDescription = mDescription;
    }
    public String getCover() {
        return mCover;
    }
    public void setCover(String mCover) {
        this.mCover = mCover;
    }

    public String getLocalCover() {
        return mLocalCover;
    }

    public void setLocalCover(String mLocalCover) {
        this.mLocalCover = mLocalCover;
    }

    public int getIsApply() {
        return mIsApply;
    }

    public void setIsApply(int mIsApply) {
        this.mIsApply = mIsApply;
    }
}
