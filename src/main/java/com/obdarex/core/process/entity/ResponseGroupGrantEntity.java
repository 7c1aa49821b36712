/*
 * Holds a uid and a gid under the fixed code 4136; both are primitive longs that read 0 until set.
 */
package com.obdarex.core.process.entity;

public class ResponseGroupGrantEntity extends ResponseEntity {

    private long mUid;

    private long mGid;

    public ResponseGroupGrantEntity() {
        super(4136);
    }

    public long getUid() {
        return mUid;
    }

    public void setUid(long mUid) {
        this.mUid = mUid;
    }

    public long getGid() {
        return mGid;
    }

    public void setGid(long mGid) {
        this.mGid = mGid;
    }
}
