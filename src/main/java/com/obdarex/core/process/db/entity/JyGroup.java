/*
 * Holds one group's record, built from a JSON object, from the no-argument constructor plus
 * setters, or by copy(). The JSON constructor maps server keys onto fields. It leaves the row id,
 * the local file paths and the feed times at their defaults for the caller to set. getAvatarUrl
 * and getCoverUrl use a local file path instead of the remote value when that file exists.
 * TimeDescComparator orders groups newest first by createtime.
 */
package com.obdarex.core.process.db.entity;

import android.text.TextUtils;

import com.obdarex.sdk.utils.FileUtil;
import com.obdarex.sdk.utils.JsonUtils;

import java.util.Comparator;

import org.json.JSONObject;

public class JyGroup {

    /**
     * Orders by createtime descending. With lhs at 200 and rhs at 100, dif is 100 and the result
     * is -1, so the newer group sorts first. Equal times give 0.
     */
    public static Comparator<JyGroup> TimeDescComparator = new Comparator<JyGroup>() {

        @Override
        public int compare(JyGroup lhs, JyGroup rhs) {
            long dif = lhs.getCreatetime() - rhs.getCreatetime();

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
     * Local row id. The JSON constructor never sets it, so it stays 0 until setId or copy assigns
     * it.
     */
    private long  id;
    private long  gid;

    private int   type;

    private String name;
    private String avatar;
    /**
     * Path of a cached avatar file, never read from JSON. getAvatarUrl uses it only when it is
     * non-empty and the file exists.
     */
    private String localAvatar;
    private int    avatarType;
    private int    size;
    private int    max;
    private int    displayNickname;
    private int    noDisturb;
    private int    verify;
    private int    verifyType;
    private long   createtime;
    private long   updatetime;
    private String  description;

    private int    agreeComment;
  
    /**
     * Not read from JSON. It gets a value only through setFeedAccessTime, direct assignment or
     * copy.
     */
    public long   feedAccessTime;
    private long   lastFeedTime;
    /**
     * Derived from the JSON "status" key rather than stored as a number. Status 2 gives true, and
     * any other value gives false, including a missing key, which reads as 0.
     */
    private boolean isDelGroup;
    private String tagName;
    
    private String cover;
    /**
     * Local counterpart of cover, never read from JSON. getCoverUrl uses it only when it is
     * non-empty and the file exists.
     */
    private String localCover;
    private int    isApply; 

    public JyGroup() {
        super();
    }

    /**
     * optInt and optLong return 0 for absent or unconvertible keys, so a partial object still
     * builds without throwing.
     */
    public JyGroup(JSONObject jsonObj) {

        // Uses "gid" when present and falls back to "id" only when "gid" is absent. For {"id": 5}
        // gid becomes 5, and for {"gid": 7, "id": 5} it becomes 7.
        if (jsonObj.has("gid")) {
            this.gid = jsonObj.optLong("gid");
        }
        else {
            this.gid = jsonObj.optLong("id");
        }
        this.name = JsonUtils.jsonObjOptString(jsonObj,"name");
        this.avatar = JsonUtils.jsonObjOptString(jsonObj,"avatar");
        this.avatarType = jsonObj.optInt("avatarType");
        this.size = jsonObj.optInt("size");
        this.max = jsonObj.optInt("max");
        this.type = jsonObj.optInt("type");
        this.displayNickname = jsonObj.optInt("displayNickname");
        this.noDisturb = jsonObj.optInt("noDisturb");
        this.verify = jsonObj.optInt("verify");
        this.verifyType = jsonObj.optInt("verifyType");
        // Server keys differ from field names here: "createDt" and "updateDt" fill createtime and
        // updatetime, and "publicDiscuss" below fills agreeComment.
        this.createtime = jsonObj.optLong("createDt");
        this.updatetime = jsonObj.optLong("updateDt");
        this.description = JsonUtils.jsonObjOptString(jsonObj,"description");
        this.agreeComment = jsonObj.optInt("publicDiscuss");
        // Set to false first so the flag is true only when status equals 2 exactly.
        this.isDelGroup = false;
        if (jsonObj.optInt("status") == 2) {
            this.isDelGroup = true;
        }
        this.tagName = JsonUtils.jsonObjOptString(jsonObj,"tagName");
        this.cover = JsonUtils.jsonObjOptString(jsonObj,"cover");
        this.isApply = jsonObj.optInt("isApply");
    }

    /**
     * Builds a separate instance field by field through the setters, and all 24 fields are carried
     * over. A newly added field needs its own line here, or copies will come back with its default
     * value. String fields share the same references, which is harmless because strings are
     * immutable.
     */
    public JyGroup copy() {
        JyGroup group = new JyGroup();
        group.setId(id);
        group.setGid(gid);
        group.setType(type);
        group.setName(name);
        group.setAvatar(avatar);
        group.setLocalAvatar(localAvatar);
        group.setAvatarType(avatarType);
        group.setSize(size);
        group.setMax(max);
        group.setDisplayNickname(displayNickname);
        group.setNoDisturb(noDisturb);
        group.setVerify(verify);
        group.setVerifyType(verifyType);
        group.setCreatetime(createtime);
        group.setUpdatetime(updatetime);
        group.setAgreeComment(agreeComment);
        group.setDescription(description);
        group.setFeedAccessTime(feedAccessTime);
        group.setDelGroup(isDelGroup);
        group.setLastFeedTime(lastFeedTime);
        group.setTagName(tagName);
        group.setCover(cover);
        group.setLocalCover(localCover);
        group.setIsApply(isApply);
        return group;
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

    public int getType() {

        return type;
    }

    public void setType(int type) {

        this.type = type;
    }

    public String getName() {

        return name;
    }

    public void setName(String name) {

        this.name = name;
    }

    /**
     * Returns the local avatar path when it is non-empty and FileUtil reports the file exists.
     * Otherwise it returns the remote avatar value, which may itself be null. The isEmpty check
     * runs first, so a null or empty path never reaches the file check.
     */
    public String getAvatarUrl() {

        String avatarUrl = getAvatar();
        if (!TextUtils.isEmpty(getLocalAvatar()) && FileUtil.isFileExist(getLocalAvatar())) {
            avatarUrl = getLocalAvatar();
        }

        return avatarUrl;
    }
 

    /**
     * Applies the same rule as getAvatarUrl to localCover and cover.
     */
    public String getCoverUrl() {
        String coverUrl = getCover();
        if (!TextUtils.isEmpty(getLocalCover()) && FileUtil.isFileExist(getLocalCover())) {
            coverUrl = getLocalCover();
        }
        return coverUrl;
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

    public int getSize() {

        return size;
    }

    public void setSize(int size) {

        this.size = size;
    }

    public int getMax() {

        return max;
    }

    public void setMax(int max) {

        this.max = max;
    }

    public int getDisplayNickname() {

        return displayNickname;
    }

    public void setDisplayNickname(int displayNickname) {

        this.displayNickname = displayNickname;
    }

    public int getNoDisturb() {

        return noDisturb;
    }

    public void setNoDisturb(int noDisturb) {

        this.noDisturb = noDisturb;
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

    public long getCreatetime() {

        return createtime;
    }

    public void setCreatetime(long createtime) {

        this.createtime = createtime;
    }

    public long getUpdatetime() {

        return updatetime;
    }

    public void setUpdatetime(long updatetime) {

        this.updatetime = updatetime;
    }

    public boolean isDelGroup() {

        return isDelGroup;
    }

    /**
     * The JSON status is not kept on this class, so after construction this setter and copy are
     * the only ways to change the deletion flag.
     */
    public void setDelGroup(boolean isDelGroup) {

        this.isDelGroup = isDelGroup;
    }

    public String getLocalAvatar() {

        return localAvatar;
    }

    public void setLocalAvatar(String localAvatar) {

        this.localAvatar = localAvatar;
    }

    public String getDescription() {

        return description;
    }

    public void setDescription(String description) {

        this.description = description;
    }

    public int getAgreeComment() {

        return agreeComment;
    }

    public void setAgreeComment(int agreeComment) {

        this.agreeComment = agreeComment;
    }

    public long getFeedAccessTime() {

        return feedAccessTime;
    }

    public void setFeedAccessTime(long feedAccessTime) {

        this.feedAccessTime = feedAccessTime;
    }

    public long getLastFeedTime() {

        return lastFeedTime;
    }

    public void setLastFeedTime(long lastFeedTime) {

        this.lastFeedTime = lastFeedTime;
    }

    public String getTagName() {

        return tagName;
    }

    public void setTagName(String tagName) {

        this.tagName = tagName;
    }

    public String getCover() {

        return cover;
    }

    public void setCover(String cover) {

        this.cover = cover;
    }
   

    public String getLocalCover() {
        return localCover;
    }

    public void setLocalCover(String mLocalCover) {
        this.localCover = mLocalCover;
    }

    public int getIsApply() {

        return isApply;
    }

    public void setIsApply(int isApply) {

        this.isApply = isApply;
    }

 
}
