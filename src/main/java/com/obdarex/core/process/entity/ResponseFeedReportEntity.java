/*
 * Response holding a gid and an int type, with event id 61463 passed to ResponseEntity. Both
 * fields are 0 until set.
 */
package com.obdarex.core.process.entity;

/**
 * Response entity with event id 61463 for a feed report.
 */
public class ResponseFeedReportEntity extends ResponseEntity {

    private long mGid;

    /**
     * mType is a raw int; this class gives no meaning to its values.
     */
    private int mType;

    public ResponseFeedReportEntity() {
        super(61463);
    }

    public long getGid() {
        return mGid;
    }

    public void setGid(long gid) {
        this.mGid = gid;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        this.mType = type;
    }
}
