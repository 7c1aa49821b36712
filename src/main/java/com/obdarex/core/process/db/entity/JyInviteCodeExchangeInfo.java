/*
 * Read-only view of the group an invite code leads to, filled once from a JSON object and exposed
 * through getters only.
 */
package com.obdarex.core.process.db.entity;

import com.obdarex.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Group behind an invite code (/group/invite/exchange).
 */
public class JyInviteCodeExchangeInfo {

    private long gid;
    private String groupName;
    private int avatarType;
    private String avatar;
    private String inviteUserName;

    /**
     * A missing "gid" or "avatarType" leaves 0, because optLong and optInt default to 0. With no
     * setters, none of these values can change after construction.
     */
    public JyInviteCodeExchangeInfo(JSONObject json) {
        gid = json.optLong("gid");
        groupName = JsonUtils.jsonObjOptString(json, "groupName");
        avatarType = json.optInt("avatarType");
        avatar = JsonUtils.jsonObjOptString(json, "avatar");
        inviteUserName = JsonUtils.jsonObjOptString(json, "inviteUserName");
    }

    public long getGid() {
        return gid;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getAvatarType() {
        return avatarType;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getInviteUserName() {
        return inviteUserName;
    }
}
