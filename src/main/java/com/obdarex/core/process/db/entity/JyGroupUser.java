/*
 * Holds one member's record within a group, built from JSON or through setters. It also carries
 * sortLetters, an optional attached user object and a local avatar path. None of these come from
 * the JSON constructor, so callers set them afterwards. Three comparators sort members by uid
 * ascending, by sortLetters with "@" first and "#" last, and by createtime ascending. getAvatarUrl
 * uses the local file instead of the remote avatar when it exists, and isQLoveUser reads the
 * attached user.
 */
package com.obdarex.core.process.db.entity;

import android.text.TextUtils;

import com.obdarex.sdk.utils.FileUtil;
import com.obdarex.sdk.utils.JsonUtils;

import java.util.Comparator;

import org.json.JSONObject;

public class JyGroupUser {

    private long    id;

    private long     uid;
    private long    gid;
    private int     master;
    private String  nickname;
    private String  avatar;
    private String  localAvatar;
    private int     avatarType;
    private int     publicBirthday;
    private int     publicMobile;
    /**
     * Keeps the raw JSON value, while isDelGroupUser is derived from it once, at construction.
     * setStatus does not update that flag, so the two can disagree after later changes.
     */
    private int     status;
    private int     feedNotify; 
    private int     chatNotify; 
    private boolean isDelGroupUser;
    private long    createtime;
    private long    updatetime;
    /**
     * Key used only by PinyinComparator. It must be non-null on every member being sorted, because
     * the comparator calls equals on it directly.
     */
    private String sortLetters;

    /**
     * Optional attached user. Both constructors leave it null, and isQLoveUser checks for that.
     */
    private JyUser user;

    /**
     * Ascending uid order. With lhs uid 10 and rhs uid 3, dif is 7 and the result is 1, so uid 3
     * sorts first.
     */
    public static Comparator<JyGroupUser> uidAscComparator   = new Comparator<JyGroupUser>() {

                                                                 @Override
                                                                 public int compare(
                                                                         JyGroupUser lhs,
                                                                         JyGroupUser rhs) {

                                                                     long lhsUid = lhs.uid;
                                                                     long rhsUid = rhs.uid;

                                                                     long dif = lhsUid - rhsUid;
                                                                     if (dif > 0) {
                                                                         return 1;
                                                                     }
                                                                     else
                                                                         if (dif < 0) {
                                                                             return -1;
                                                                         }

                                                                     return 0;
                                                                 }

                                                             };
    /**
     * Places "@" keys before all others and "#" keys after all others, then orders the rest with
     * String.compareTo. The explicit "#" branches are needed because "#" has a lower character
     * code than "A". Plain compareTo would therefore put "#" ahead of letters instead of last.
     */
    public static Comparator<JyGroupUser> PinyinComparator   = new Comparator<JyGroupUser>() {

                                                                 @Override
                                                                 public int compare(
                                                                         JyGroupUser o1,
                                                                         JyGroupUser o2) {
                                                                     // Equal keys, including both "@" or both "#",
                                                                     // compare as 0.
                                                                     if (o1.getSortLetters().equals(
                                                                             o2.getSortLetters())) {
                                                                         return 0;
                                                                     }
                                                                     // o1 "@" and o2 "#" share this branch, and both
                                                                     // return -1. The mirror branch below returns 1 for
                                                                     // o1 "#" or o2 "@". For example, o1 "#" against o2
                                                                     // "B" gives 1.
                                                                     if (o1.getSortLetters().equals(
                                                                             "@")
                                                                             || o2.getSortLetters()
                                                                                     .equals("#")) {
                                                                         return -1;
                                                                     }
                                                                     else
                                                                         if (o1.getSortLetters()
                                                                                 .equals("#")
                                                                                 || o2.getSortLetters()
                                                                                         .equals("@")) {
                                                                             return 1;
                                                                         }
                                                                         else {
                                                                             // Other keys compare lexicographically by UTF-16
                                                                             // code units. "A" against "C" gives a negative
                                                                             // value, so "A" sorts first. Case matters: every
                                                                             // uppercase letter sorts before any lowercase one.
                                                                             return o1
                                                                                     .getSortLetters()
                                                                                     .compareTo(
                                                                                             o2.getSortLetters());
                                                                         }

                                                                 }
                                                             };
    /**
     * Ascending createtime. A member created at 100 sorts before one created at 200, so the oldest
     * member comes first.
     */
    public static Comparator<JyGroupUser> createTimeAscComparator = new Comparator<JyGroupUser>() {

                                                                 @Override
                                                                 public int compare(
                                                                         JyGroupUser lhs,
                                                                         JyGroupUser rhs) {

                                                                     long dif = lhs.createtime - rhs.createtime;
                                                                     if (dif > 0) {
                                                                         return 1;
                                                                     }
                                                                     else
                                                                         if (dif < 0) {
                                                                             return -1;
                                                                         }

                                                                     return 0;
                                                                 }

                                                             };

    public JyGroupUser() {
        super();
    }

    /**
     * Reads server keys into fields, and missing int and long keys read as 0. id, localAvatar,
     * sortLetters and user stay at their defaults.
     */
    public JyGroupUser(JSONObject jsonObj) {

        this.uid = jsonObj.optLong("uid");
        this.gid = jsonObj.optLong("gid");
        this.master = jsonObj.optInt("master");
        this.nickname = JsonUtils.jsonObjOptString(jsonObj,"nickname");
        this.avatar = JsonUtils.jsonObjOptString(jsonObj,"avatar");
        this.avatarType = jsonObj.optInt("avatarType");
        this.publicBirthday = jsonObj.optInt("publicBirthday");
        this.publicMobile = jsonObj.optInt("publicMobile");
        // "createDt" and "updateDt" fill createtime and updatetime, the fields that
        // createTimeAscComparator reads.
        this.createtime = jsonObj.optLong("createDt");
        this.updatetime = jsonObj.optLong("updateDt");
        this.feedNotify = jsonObj.optInt("feedNotify");
        this.chatNotify = jsonObj.optInt("chatNotify");
        this.status = jsonObj.optInt("status");
        // Starts false so that only a status of exactly 2 marks the member deleted. A missing
        // status reads as 0 and leaves it false.
        this.isDelGroupUser = false;
        if (jsonObj.optInt("status") == 2) {
            this.isDelGroupUser = true;
        }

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

    public long getGid() {

        return gid;
    }

    public void setGid(long gid) {

        this.gid = gid;
    }

    public int getMaster() {

        return master;
    }

    public void setMaster(int master) {

        this.master = master;
    }

    public String getNickname() {

        return nickname;
    }

    public void setNickname(String nickname) {

        this.nickname = nickname;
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

    public int getPublicBirthday() {

        return publicBirthday;
    }

    public void setPublicBirthday(int publicBirthday) {

        this.publicBirthday = publicBirthday;
    }

    public int getPublicMobile() {

        return publicMobile;
    }

    public void setPublicMobile(int publicMobile) {

        this.publicMobile = publicMobile;
    }

    public int getStatus() {

        return status;
    }

    public void setStatus(int status) {

        this.status = status;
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

    public boolean isDelGroupUser() {

        return isDelGroupUser;
    }

    public void setDelGroupUser(boolean isDelGroupUser) {

        this.isDelGroupUser = isDelGroupUser;
    }

    public JyUser getUser() {

        return user;
    }

    public void setUser(JyUser user) {

        this.user = user;
    }

    public int getFeedNotify() {

        return feedNotify;
    }

    public void setFeedNotify(int feedNotify) {

        this.feedNotify = feedNotify;
    }

    public String getLocalAvatar() {

        return localAvatar;
    }

    public void setLocalAvatar(String localAvatar) {

        this.localAvatar = localAvatar;
    }

    public int getChatNotify() {

        return chatNotify;
    }

    public void setChatNotify(int chatNotify) {

        this.chatNotify = chatNotify;
    }

    public String getSortLetters() {

        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {

        this.sortLetters = sortLetters;
    }

    /**
     * Returns localAvatar when it is non-empty and the file exists, otherwise the remote avatar.
     * The emptiness test runs first, so the file check never sees a null or empty path.
     */
    public String getAvatarUrl() {
        String avatarUrl = getAvatar();
        if (!TextUtils.isEmpty(getLocalAvatar()) && FileUtil.isFileExist(getLocalAvatar())) {
            avatarUrl = getLocalAvatar();
        }

        return avatarUrl;
    }

    /**
     * True only when a user is attached and its type is 2. With no user attached it returns false
     * instead of throwing.
     */
    public boolean isQLoveUser() {
        return user != null && user.getType() == 2;
    }
}
