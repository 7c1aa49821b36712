/*
 * Holds shared message constants, such as send states, page sizes, size limits and resource-type
 * enums, plus getMsgSubType, which classifies an image url or path as IMAGE, GIF or UNKNOW.
 */
package com.obdarex.core.process.constant;

import android.text.TextUtils;

import com.obdarex.core.process.helper.ResourceUrlHelper;
import com.obdarex.sdk.utils.FileUtil;

public class MsgConstantField {
    public static final int BURN_TIME = 10;
    public static final double SEQ_INCREMENTS = 0.001;
    public static final int SENDSTATE_SUCCESS = 0;
    public static final int SENDSTATE_PROGRESS = 1;
    public static final int SENDSTATE_FAILED = 2;
    public static final int MAX_TEXT_LENGTH = 5000;
    public static final int SIZE_PULL_UNREADMSG = 100;//每次拉取未读消息的数量
    public static final int SIZE_PULL_ALBUM = 20;//每次相册获取数量
    public static final int SIZE_EACHPULL = 100;//每次拉取的数量
    public static final long CONTACT_HOUSEKEEPER = 10000; // 管家ClientId
    /**
     * 3 * 1024 * 1024 = 3,145,728 bytes.
     */
    public static final int MSG_GIF_MAXSIZE = 3 * 1024 * 1024;

    public static class MsgSubType{
        public static final int IMAGE = 0;
        public static final int IMAGE_SOUND = 1;
        public static final int GIF = 2;
        public static final int UNKNOW = -1;
    }

    public static final String ACTION_MSGPUSH = "com.obdarex.qinjian.msgpush";

    public static final long INVALID_MSGID = -1;
    public static final long INVALID_LOCALMSGID = -1;
    public static final long INVALID_SERVERMSGID = -1;

    public enum UploadResourceType {
        /**
         * Each id equals the constant's ordinal, 0 to 4.
         */
        IMAGE(0), SOUND(1), AVATAR(2), TALKBACK(3), VIDEO(4);

        private int mResourceId;

        private UploadResourceType(int resouceId) {
            mResourceId = resouceId;
        }

        public int getResourceId() {
            return mResourceId;
        }
    }

    /**
     * Null or empty input gives UNKNOW (-1); IMAGE_SOUND is never returned here.
     */
    public static int getMsgSubType(String url) {
        int subType = MsgSubType.IMAGE;
        if (!TextUtils.isEmpty(url)) {
            if (ResourceUrlHelper.isResouceUrlRemote(url)) {
                // Remote urls are judged by suffix alone; endsWith is case-sensitive, so ".GIF"
                // yields IMAGE.
                if (!url.endsWith(".gif")) {
                    subType = MsgSubType.IMAGE;
                } else {
                    subType = MsgSubType.GIF;
                }
            } else {
                // Anything not treated as remote goes to a header check; only a result of exactly
                // "gif" gives GIF, and an empty or other result gives IMAGE.
                String fileType = FileUtil.getFileTypeByHeader(url);
                if (!TextUtils.isEmpty(fileType) && fileType.equals("gif")) {
                    subType = MsgSubType.GIF;
                } else {
                    subType = MsgSubType.IMAGE;
                }
            }
        } else {
            subType = MsgSubType.UNKNOW;
        }
        return subType;
    }

    public enum DownloadResourceType {
        RADIO, PHIZ
    }

}
