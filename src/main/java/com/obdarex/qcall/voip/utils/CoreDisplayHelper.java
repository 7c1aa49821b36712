/*
 * Picks the text and avatar a screen shows for users, groups and messages, and sorts group lists
 * for forwarding, selection and notification feeds. Each display getter walks a fixed chain of
 * fallbacks and returns the first non-empty value, such as a caller-supplied value, then a group
 * nickname, then the user's own name. The overloads that take an extra leading value only put that
 * value in front of the shorter lookup. The sort methods reorder the given list in place and
 * return it. The notify sort also writes lastFeedTime into each group before sorting.
 */
package com.obdarex.qcall.voip.utils;

import android.support.v4.util.LongSparseArray;
import android.text.TextUtils;

import com.obdarex.core.login.LoginUserManager;
import com.obdarex.core.process.db.entity.JyGroup;
import com.obdarex.core.process.db.entity.JyGroupUser;
import com.obdarex.core.process.db.entity.JyMessage;
import com.obdarex.core.process.db.entity.JyUser;
import com.obdarex.qcall.R;
import com.obdarex.qcall.control.MyApplication;
import com.obdarex.qcall.voip.bean.PhizItem;
import com.obdarex.qcall.voip.bean.PhizProcessCenter;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CoreDisplayHelper {

    /**
     * Prefers the group nickname over the user's name. A nickname of only spaces counts as
     * non-empty here and is returned, unlike the single-argument overload.
     */
    public static String getDisplayGroupUserName(JyGroup group, JyGroupUser requestUser) {
        if (requestUser == null) {
            return "";
        }
        if (!TextUtils.isEmpty(requestUser.getNickname())) {
            return requestUser.getNickname();
        }
        if (requestUser.getUser() != null && !TextUtils.isEmpty(requestUser.getUser().getName())) {
            return requestUser.getUser().getName();
        }
        return "";
    }
    /**
     * A non-empty caller-supplied name wins; otherwise the nickname-then-name lookup runs.
     */
    public static String getDisplayGroupUserName(String name, JyGroup group, JyGroupUser requestUser) {
        if (TextUtils.isEmpty(name)) {
            return getDisplayGroupUserName(group, requestUser);
        }
        return name;
    }

    public static String getDisplayGroupUserName(JyGroupUser requestUser) {
        if (requestUser == null) {
            return "";
        }
        // Trims before the emptiness test, so a nickname of only spaces falls through to the
        // user's name, but the untrimmed nickname is what gets returned.
        if (requestUser.getNickname() != null && !TextUtils.isEmpty(requestUser.getNickname().trim())) {
            return requestUser.getNickname();
        }
        if (requestUser.getUser() != null && !TextUtils.isEmpty(requestUser.getUser().getName())) {
            return requestUser.getUser().getName();
        }
        return "";
    }

    public static String getDisplayUserWorldName(JyUser jyUser) {
        if (jyUser == null) {
            return "";
        }
        // The world name wins when it has any non-space character; otherwise the plain name is
        // used, and an empty string when neither is set.
        if (jyUser.getWorldName() != null && !TextUtils.isEmpty(jyUser.getWorldName().trim())) {
            return jyUser.getWorldName();
        }
        if (!TextUtils.isEmpty(jyUser.getName())) {
            return jyUser.getName();
        }
        return "";
    }

    public static String getDisplayAvatar(JyGroupUser requestUser, JyUser user) {
        // A group-level avatar beats the user's own avatar. Returns null rather than an empty
        // string when neither exists, so callers must check for null.
        if (requestUser != null && !TextUtils.isEmpty(requestUser.getAvatarUrl())) {
            return requestUser.getAvatarUrl();
        }
        if (user != null && !TextUtils.isEmpty(user.getAvatarUrl())) {
            return user.getAvatarUrl();
        }
        return null;
    }

    public static String getDisplayAvatar(String avatar, JyGroupUser requestUser, JyUser user) {
        if (TextUtils.isEmpty(avatar)) {
            return getDisplayAvatar(requestUser, user);
        }
        return avatar;
    }

    public static String getDisplayUserWorldAvatar(JyUser user) {
        // Falls back from the world avatar to the regular avatar URL, and yields null when the
        // user is null or has neither.
        if (user != null && !TextUtils.isEmpty(user.getWorldAvatar())) {
            return user.getWorldAvatar();
        }
        if (user != null && !TextUtils.isEmpty(user.getAvatarUrl())) {
            return user.getAvatarUrl();
        }
        return null;
    }

    public static String getDisplayName(JyGroupUser requestUser, JyUser user) {
        // Same nickname-then-name order as the group user name lookup, but the JyUser comes in
        // separately and the result is null, not an empty string, when nothing is found.
        if (requestUser != null && !TextUtils.isEmpty(requestUser.getNickname())) {
            return requestUser.getNickname();
        }
        if (user != null && !TextUtils.isEmpty(user.getName())) {
            return user.getName();
        }
        return null;
    }

    public static String getDisplayUserName(JyUser user) {
        if (user == null) {
            return "";
        }
        // The logged-in user is always shown as the localized self label, ahead of any remark or
        // name.
        if (user.getUid() == LoginUserManager.getInstance().getLoginUid()) {
            return MyApplication.getApplicationInstance().getString(R.string.chat_self);
        }
        // The remark is compared only against the empty string, so a remark of spaces is still
        // returned.
        if (user.getRemark() != null && !"".equals(user.getRemark())) {
            return user.getRemark();
        }
        if (!TextUtils.isEmpty(user.getName())) {
            return user.getName();
        }
        return "";
    }

    public static String getDisplayGroupName(JyGroup group) {
        if (group == null) {
            return "";
        }
        if (!TextUtils.isEmpty(group.getName())) {
            return group.getName();
        }
        return "";
    }

    public static String getDisplayGroupName(String groupName, JyGroup group) {
        // A non-empty caller-supplied group name wins; otherwise the group's own name, or an empty
        // string.
        if (TextUtils.isEmpty(groupName)) {
            return getDisplayGroupName(group);
        }
        return groupName;
    }


    /**
     * 获取最新消息的显示的内容
     */

    public static String getNewestMsgDisplayContent(JyMessage message) {
        if (message == null) {
            return "";
        }
        String retStr = "";

        // Messages with btype 3 always show the fixed label, whatever their msgType.
        if (message.getBtype() == 3) {
            retStr = "[消息]";
            return retStr;
        }

        int msgType = message.getMsgType();
        // Types 1 and 10 show the raw content. Type 5 looks the content up as an id through
        // PhizProcessCenter and wraps the item's GIF name in brackets. Type 12 prefers the word
        // card title. The other listed types map to string resources, and any unlisted type, such
        // as 8 or 13, yields an empty string.
        switch (msgType) {
            case 1:
                retStr = message.getMsgContent();
                break;
            case 2:
                retStr = MyApplication.getApplicationInstance().getString(R.string.message_image);
                break;
            case 3:
                retStr = MyApplication.getApplicationInstance().getString(R.string.message_handwrite);
                break;
            case 4:
                retStr = MyApplication.getApplicationInstance().getString(R.string.message_sound);
                break;
            case 5:
                PhizItem phizItem = PhizProcessCenter.getInstance().getUserFaceById(
                        message.getMsgContent());
                retStr = "[" + phizItem.getGifName() + "]";
                break;
            case 6:
                retStr = MyApplication.getApplicationInstance().getString(R.string.message_greeting);
                break;
            case 7:
                retStr = MyApplication.getApplicationInstance().getString(R.string.message_location);
                break;
            case 9:
                retStr = MyApplication.getApplicationInstance().getString(R.string.message_albumtag);
                break;
            case 10:
                retStr = message.getMsgContent();
                break;
            case 11:
                retStr = MyApplication.getApplicationInstance().getString(R.string.message_video);
                break;
            case 12:
                if (message.getWordCard() == null) {
                    retStr = MyApplication.getApplicationInstance().getString(R.string.message_cards);
                } else {
                    retStr = message.getWordCard().getTitle();
                }
                break;
            case 14:
                retStr = MyApplication.getApplicationInstance().getString(R.string.message_voip);
                break;
            default:
                break;
        }
        return retStr;
    }

    public static int cyCompare(long lhs, long rhs) {
        // Decides by comparison rather than subtraction, so the result is always -1, 0 or 1. For
        // example, lhs 5 and rhs 3 give 1, and Long.MIN_VALUE against 1 still gives -1.
        return lhs == rhs ? 0 : lhs > rhs ? 1 : -1;
    }

    /**
     * 转发使用的排序规则
     */
    public static List<JyGroup> reSortZhuanFaGroup(List<JyGroup> zhuanfagroups) {
        if (zhuanfagroups == null || zhuanfagroups.size() == 0) {
            return zhuanfagroups;
        }
        // Orders by the difference of create times, so older groups come first. A null or empty
        // list is returned untouched.
        Comparator chuanmenComparator = new Comparator<JyGroup>() {
            public int compare(JyGroup lhs, JyGroup rhs) {
                int result = 0;
                long intervalSec = lhs.getCreatetime() - rhs.getCreatetime();
                result = (int) intervalSec;
                return result;
            }
        };
        Collections.sort(zhuanfagroups, chuanmenComparator);
        return zhuanfagroups;
    }
    /**
     * 转发使用的排序规则，gid 对应的群排在最前
     */
    public static List<JyGroup> reSortZhuanFaGroup(List<JyGroup> zhuanfagroups, final long gid) {
        if (zhuanfagroups == null || zhuanfagroups.size() == 0) {
            return zhuanfagroups;
        }
        Comparator chuanmenComparator = new Comparator<JyGroup>() {
            public int compare(JyGroup lhs, JyGroup rhs) {
                int result = 0;
                // The group whose gid matches goes before the other group in each comparison. The
                // remaining pairs are ordered by create-time difference, as in the one-argument
                // overload.
                if (lhs.getGid() == gid) {
                    return -1;
                } else if (rhs.getGid() == gid) {
                    return 1;
                }
                long intervalSec = lhs.getCreatetime() - rhs.getCreatetime();
                result = (int) intervalSec;
                return result;
            }
        };
        Collections.sort(zhuanfagroups, chuanmenComparator);
        return zhuanfagroups;
    }

    /**
     * 选择群组使用的排序规则，按创建时间升序
     */
    public static List<JyGroup> reSortSelectGroup(List<JyGroup> selectGroups) {
        if (selectGroups == null || selectGroups.size() == 0) {
            return selectGroups;
        }

        Comparator chuanmenComparator = new Comparator<JyGroup>() {
            public int compare(JyGroup lhs, JyGroup rhs) {
                int result = 0;
                long intervalSec = lhs.getCreatetime() - rhs.getCreatetime();
                // Uses only the sign of the difference, so create times 100 against 200 give -1
                // and the earlier-created group sorts first.
                if (intervalSec > 0) {
                    result = 1;
                } else if (intervalSec < 0) {
                    result = -1;
                }

                return result;
            }
        };
        Collections.sort(selectGroups, chuanmenComparator);
        return selectGroups;
    }

    /**
     * <br/>Description: 通知群排序
     */
    public static synchronized void reSortFeedNotifyGroup(List<JyGroup> jyGroups, LongSparseArray<Long> notifyGroupLastTime) {
        // Synchronized on the class, so calls to this method run one at a time. Null or empty
        // input returns with nothing changed.
        if (jyGroups == null || jyGroups.size() == 0) {
            return;
        }
        // When the map is null, each group keeps the lastFeedTime it already has and only the sort
        // runs.
        if (notifyGroupLastTime != null) {
            for (int i = 0; i < jyGroups.size(); i++) {
                long temp = jyGroups.get(i).getGid();
                if (notifyGroupLastTime.indexOfKey(temp) >= 0) {
                    // Adding the position plus one gives groups with the same stored time distinct
                    // values, larger for later positions. For example, groups at index 0 and 2
                    // with stored time 1000 get 1001 and 1003, so the one at index 2 sorts first.
                    // Groups missing from the map get 0.
                    jyGroups.get(i).setLastFeedTime(notifyGroupLastTime.get(temp) + i + 1);
                } else {
                    jyGroups.get(i).setLastFeedTime(0);
                }
            }
        }
        Comparator comparator = new Comparator<JyGroup>() {
            public int compare(JyGroup lhs, JyGroup rhs) {
                int ret = 0;
                if (lhs.getLastFeedTime() == 0 && rhs.getLastFeedTime() == 0) {
                    long intervalSec = lhs.getCreatetime() - rhs.getCreatetime();
                    if (intervalSec > 0) {
                        ret = -1;
                    } else if (intervalSec < 0) {
                        ret = 1;
                    }
                } else if (lhs.getLastFeedTime() == 0) {
                    ret = 1;
                } else if (rhs.getLastFeedTime() == 0) {
                    ret = -1;
                } else {
                    // When both groups have feed times, the larger time comes first, and equal
                    // times fall back to newest-created first.
                    long intervalSec = lhs.getLastFeedTime() - rhs.getLastFeedTime();
                    if (intervalSec == 0) {
                        intervalSec = lhs.getCreatetime() - rhs.getCreatetime();
                        if (intervalSec > 0) {
                            ret = -1;
                        } else if (intervalSec < 0) {
                            ret = 1;
                        }
                    } else if (intervalSec > 0) {
                        ret = -1;
                    } else {
                        ret = 1;
                    }
                }
                return ret;
            }
        };
        Collections.sort(jyGroups, comparator);

    }


    public static int getUnLoginUserFaceResID() {
        // Resource id of the face shown when no user is logged in. The method below gives the same
        // face as an asset path.
        return R.mipmap.button_niming_n_s;
    }

    public static String getUnLoginUserFaceResPath() {
        return "assets://userface/face_0";
    }

}
