/*
 * Holds the group id, user id and device id of a confirmed device invite; the device id is a
 * String here, while ResponseQLoveBigEventAddEntity keeps its own qloveUid as a long.
 */
package com.obdarex.core.process.entity;

/**
 * Response entity with event id 4130 for a QLove device confirming a group invite.
 */
public class ResponseGroupQLoveConfirmEntity extends ResponseEntity {

    private long mGid;

    private long mUid;

    private String mQloveUid;

    public ResponseGroupQLoveConfirmEntity() {
        super(4130);
    }

    public long getGid() {
        return mGid;
    }

    public void setGid(long gid) {
        this.mGid = gid;
    }

    public long getUid() {
        return mUid;
    }

    public void setUid(long uid) {
        this.mUid = uid;
    }

    public String getQloveUid() {
        return mQloveUid;
    }

    public void setQloveUid(String qloveUid) {
        this.mQloveUid = qloveUid;
    }
}
