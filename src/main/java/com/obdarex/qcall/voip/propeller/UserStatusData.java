/*
 * Holds the mutable state of one group-call tile: its uid, render view, status code, volume and
 * optional video stats, with a compact toString for logs.
 */
package com.obdarex.qcall.voip.propeller;

import android.view.SurfaceView;

/**
 * One tile of the group-call grid. mStatus: 0 normal, 1 video off, 2 audio muted.
 */
public class UserStatusData {
    public static final int DEFAULT_STATUS = 0;
    public static final int VIDEO_MUTED = 1;
    public static final int AUDIO_MUTED = 2;

    public int mUid;
    public SurfaceView mView;
    /**
     * Boxed, so a caller may pass null, and unboxing a null status would throw.
     */
    public Integer mStatus;
    public int mVolume;
    public VideoInfoData mVideoInfo;

    public UserStatusData(int uid, SurfaceView view, Integer status, int volume) {
        mUid = uid;
        mView = view;
        mStatus = status;
        mVolume = volume;
    }

    @Override
    public String toString() {
        return "UserStatusData{uid=" + mUid + ", status=" + mStatus + ", volume=" + mVolume + "}";
    }
}
