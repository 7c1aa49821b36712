/*
 * Carries the bound device's record, a user id and an int status for a bind confirmation; the
 * record is held by reference as passed in, and reads null if setData was never called.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyQLoveDeviceInfo;

/**
 * Response entity with event id 40962 for a bind confirmation; data is the bound device.
 */
public class ResponseQLoveBindConfirmEntity extends ResponseEntity {

    private JyQLoveDeviceInfo mData;

    private long mUid;

    /**
     * A plain int stored as set; its values are not checked or interpreted in this class.
     */
    private int mStatus;

    public ResponseQLoveBindConfirmEntity() {
        super(40962);
    }

    public JyQLoveDeviceInfo getData() {
        return mData;
    }

    public void setData(JyQLoveDeviceInfo data) {
        this.mData = data;
    }

    public long getUid() {
        return mUid;
    }

    public void setUid(long uid) {
        this.mUid = uid;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        this.mStatus = status;
    }
}
