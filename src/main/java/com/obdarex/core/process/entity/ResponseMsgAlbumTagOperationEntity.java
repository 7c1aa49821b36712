/*
 * Result object whose event id is chosen by the caller through the constructor, unlike the
 * fixed-id classes nearby; it records a target type and id, a gid, a message sequence number and a
 * success flag.
 */
package com.obdarex.core.process.entity;

public class ResponseMsgAlbumTagOperationEntity extends ResponseEntity {
    private int mToType;
    private long mToId;
    private long mGid;
    private long mMsgSeq;

    /**
     * Defaults to false, so a result reports failure unless setbSuccess(true) is called.
     */
    private boolean bSuccess;

    public ResponseMsgAlbumTagOperationEntity(int eventId) {
        super(eventId);
    }

    public int getmToType() {
        return mToType;
    }

    public void setmToType(int mToType) {
        this.mToType = mToType;
    }

    public long getmToId() {
        return mToId;
    }

    public void setmToId(long mToId) {
        this.mToId = mToId;
    }

    public long getmGid() {
        return mGid;
    }

    public void setmGid(long mGid) {
        this.mGid = mGid;
    }

    public long getmMsgSeq() {
        return mMsgSeq;
    }

    public void setmMsgSeq(long mMsgSeq) {
        this.mMsgSeq = mMsgSeq;
    }

    public boolean isbSuccess() {
        return bSuccess;
    }

    public void setbSuccess(boolean bSuccess) {
        this.bSuccess = bSuccess;
    }
}
