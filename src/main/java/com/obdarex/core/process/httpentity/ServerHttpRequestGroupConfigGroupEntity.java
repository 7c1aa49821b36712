/*
 * Turns a GroupSettingEntity into the parameters of a group setting update: gid and type always,
 * plus only the field or fields that the type selects. The type codes match those in
 * GroupSettingEntity's static update methods, so a new code needs a case in both places.
 */
package com.obdarex.core.process.httpentity;

import com.obdarex.sdk.http.entity.ServerHttpRequestBaseEntity;

import java.util.HashMap;
import java.util.Map;

public class ServerHttpRequestGroupConfigGroupEntity extends ServerHttpRequestBaseEntity {
    /**
     * Must be set before getHttpParams runs, because that method dereferences it without a check.
     */
    private GroupSettingEntity mGroupSettingEntity;

    public ServerHttpRequestGroupConfigGroupEntity(int httpRequestCode) {
        super(httpRequestCode);
    }

    /**
     * Numbers for types 1, 2, 3 and 5 are converted with String.valueOf, while types 8 to 13, 16
     * and 19 put the int itself, so map values mix String and Integer. Type 2 sends avatarType and
     * avatar but not the local path, and type 18 sends cover only. A type without a case, such as
     * 6, yields just gid and type. For gid 100, type 3 and max 200, the map is gid "100", type
     * "3", max "200".
     */
    @Override
    public Map<String, Object> getHttpParams() {
        Map<String, Object> mapParams = new HashMap<String, Object>();
        mapParams.put("gid", String.valueOf(mGroupSettingEntity.getGid()));
        mapParams.put("type", String.valueOf(mGroupSettingEntity.getType()));
        
        switch (mGroupSettingEntity.getType()) {
        case 1:
            mapParams.put("displayNickname", String.valueOf(mGroupSettingEntity.getDisplayNickName()));
            break;
        case 2:
            mapParams.put("avatarType", String.valueOf(mGroupSettingEntity.getAvatarType()));
            mapParams.put("avatar", mGroupSettingEntity.getAvatar());
            break;
        case 3:
            mapParams.put("max", String.valueOf(mGroupSettingEntity.getMax()));
            break;
        case 4:
            mapParams.put("nickname", mGroupSettingEntity.getNickName());
            break;
        case 5:
            mapParams.put("noDisturb", String.valueOf(mGroupSettingEntity.getNoDisturb()));
            break;
        case 7:
            mapParams.put("name", mGroupSettingEntity.getGroupName());
            break;
        case 8:
            mapParams.put("verify", mGroupSettingEntity.getVerify());
            break;
        case 9:
            mapParams.put("publicBirthday", mGroupSettingEntity.getPublicBirthday());
            break;
        case 10:
            mapParams.put("publicMobile", mGroupSettingEntity.getPublicMobile());
            break;
        case 11:
            mapParams.put("feedNotify", mGroupSettingEntity.getFeedNotify());
            break;
        case 12:
            mapParams.put("chatNotify", mGroupSettingEntity.getChatNotify());
            break;
        case 13:
            mapParams.put("userAvatar", mGroupSettingEntity.getUserAvatar());
            mapParams.put("userAvatarType", mGroupSettingEntity.getUserAvatarType());
            break;
        case 15:
            mapParams.put("description", mGroupSettingEntity.getDescription());
            break;
        case 16:
            mapParams.put("publicDiscuss", mGroupSettingEntity.getAgreeComment());
            break;
        case 18:
            mapParams.put("cover", mGroupSettingEntity.getCover());
            break;
        case 19:
            mapParams.put("isApply", mGroupSettingEntity.getIsApply());
            break;
        }
        
        return mapParams;
    }

    public GroupSettingEntity getGroupSettingEntity() {
        return mGroupSettingEntity;
    }

    public void setGroupSettingEntity(GroupSettingEntity groupSettingEntity) {
        this.mGroupSettingEntity = groupSettingEntity;
    }
}
