/*
 * Derives int request codes and notification ids for chat, status and invite notifications by
 * hashing a key string. Each method writes a key into one shared StringBuilder, made of the ids it
 * receives followed by a suffix that differs per method, takes the String hashCode and clears the
 * builder. Every method holds the same lock throughout, so concurrent calls cannot mix their text,
 * and equal arguments always give the same number.
 */
package com.obdarex.qcall.voip.utils;

public class NotificationUtils {

    private static String TAG = "NotificationUtils";

    public static final int TYPE_GROUP_CHAT_MSG = 1;
    public static final int TYPE_P2P_CHAT_MSG = 3;
    public static final int TYPE_STATUS_CHANGE_MSG = 4;
    public static final int TYPE_STATUS_COMMENT_MSG = 5;
    public static final int TYPE_INVITE_MSG = 6;//群聊邀请消息
    public static final int PUSH_MSG_TYPE_FEED_OFFLINE = 7;//离线动态消息
    public static final int TYPE_GROUP_P2P_CHAT_MSG = 8;//群组内的单聊的消息

    /**
     * Shared scratch buffer; it may be touched only inside the synchronized blocks and is emptied
     * before and after each use so no text carries from one call into the next.
     */
    static StringBuilder mBuilder =  new StringBuilder();
    public static int getGroupOfflineChatRequestCode() {
        // The lock object is the same in every method here, so all of them exclude one another
        // while mBuilder is in use.
        synchronized(NotificationUtils.class.getClass()) {
            mBuilder.setLength(0);
            mBuilder.append("_GOCRC");
            // With no arguments the key is a constant, so this returns the same value on every
            // call.
            int hashCode = mBuilder.toString().hashCode();
            mBuilder.setLength(0);
            return hashCode;
        }
    }

    public static int getGroupOfflineChatNotifyId(long gid) {
        synchronized(NotificationUtils.class.getClass()) {
            mBuilder.setLength(0);
            // The gid is appended in decimal, e.g. gid 42 hashes "42_GOCNI"; the suffix makes the
            // key differ from the P2P and status keys built from the same number.
            mBuilder.append(gid).append("_GOCNI");
            int hashCode = mBuilder.toString().hashCode();
            mBuilder.setLength(0);
            return hashCode;
        }
    }

    public static int getP2POfflineChatRequestCode() {
        synchronized(NotificationUtils.class.getClass()) {
            mBuilder.setLength(0);
            mBuilder.append("_POCRC");
            int hashCode = mBuilder.toString().hashCode();
            mBuilder.setLength(0);
            return hashCode;
        }
    }

    public static int getP2POfflineChatNotifyId(long tuid) {
        synchronized(NotificationUtils.class.getClass()) {
            mBuilder.setLength(0);
            mBuilder.append(tuid).append("_POCNI");
            int hashCode = mBuilder.toString().hashCode();
            mBuilder.setLength(0);
            return hashCode;
        }
    }

    public static int getOfflineQinRequestCode(long gid, long fuid) {

        synchronized(NotificationUtils.class.getClass()) {
            mBuilder.setLength(0);
            // The "_" between gid and fuid keeps pairs such as (1, 23) and (12, 3) from forming
            // the same key: "1_23_O1QRC" versus "12_3_O1QRC".
            mBuilder.append(gid).append("_").append(fuid).append("_O1QRC");
            int hashCode = mBuilder.toString().hashCode();
            mBuilder.setLength(0);
            return hashCode;
        }
    }

    public static int getOfflineQinNotifyId(long gid, long fuid) {
        synchronized(NotificationUtils.class.getClass()) {
            mBuilder.setLength(0);
            // Same key shape as getOfflineQinRequestCode with another suffix, so the request code
            // and the notification id of one pair are hashed from different text.
            mBuilder.append(gid).append("_").append(fuid).append("_O1QNI");
            int hashCode = mBuilder.toString().hashCode();
            mBuilder.setLength(0);
            return hashCode;
        }
    }

    public static int getOnlineQinRequestCode() {
        synchronized(NotificationUtils.class.getClass()) {
            mBuilder.setLength(0);
            // No id is appended, so this is a fixed constant like the other argument-free methods.
            mBuilder.append("O2QRC");
            int hashCode = mBuilder.toString().hashCode();
            mBuilder.setLength(0);
            return hashCode;
        }
    }

    public static int getOnlineQinNotifyId() {
        synchronized(NotificationUtils.class.getClass()) {
            mBuilder.setLength(0);
            mBuilder.append("O2QNI");
            int hashCode = mBuilder.toString().hashCode();
            mBuilder.setLength(0);
            return hashCode;
        }
    }

    public static int getGroupOfflineStatusNotifyId(long gid) {
        synchronized(NotificationUtils.class.getClass()) {
            mBuilder.setLength(0);
            mBuilder.append(gid).append("_GOSNI");
            int hashCode = mBuilder.toString().hashCode();
            mBuilder.setLength(0);
            return hashCode;
        }
    }

    public static int getGroupOfflineInviteRequestCode(String gname) {
        synchronized(NotificationUtils.class.getClass()) {
            mBuilder.setLength(0);
            // StringBuilder appends a null gname as the text "null", so a number is still
            // returned.
            mBuilder.append(gname).append("_GOIRC");
            int hashCode = mBuilder.toString().hashCode();
            mBuilder.setLength(0);
            return hashCode;
        }
    }
}
