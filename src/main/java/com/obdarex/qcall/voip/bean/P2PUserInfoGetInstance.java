package com.obdarex.qcall.voip.bean;

import com.obdarex.core.process.db.entity.JyUser;

/**
 * The user pair of a one-to-one session (self and peer), as SingleInstanceManager keeps it, with
 * the callback screens implement to receive both users' info.
 */
public class P2PUserInfoGetInstance {
    public interface IUserInfoUpdateCallback {
        void loadDataSuccessed(JyUser self, JyUser target);

        void loadDataFailed(int errCode, String errMsg);
    }

    private long mSelfUid;
    private long mTargetUid;

    /**
     * Both ids are fixed after construction. recycle is the only change, and it sets both to 0.
     */
    public P2PUserInfoGetInstance(long selfId, long targetId) {
        mSelfUid = selfId;
        mTargetUid = targetId;
    }

    public long getSelfUid() {
        return mSelfUid;
    }

    public long getTargetUid() {
        return mTargetUid;
    }

    /**
     * Called when the session pair is replaced; the pair no longer names any user.
     */
    public void recycle() {
        mSelfUid = 0;
        mTargetUid = 0;
    }
}
