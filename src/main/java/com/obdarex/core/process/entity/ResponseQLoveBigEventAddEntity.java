/*
 * Pairs the id of a new big event with the device it belongs to; both fields are longs and read 0
 * until their setters run.
 */
package com.obdarex.core.process.entity;

/**
 * Response entity with event id 40975 for a new big event.
 */
public class ResponseQLoveBigEventAddEntity extends ResponseEntity {

    private long mId;

    private long mQloveUid;

    public ResponseQLoveBigEventAddEntity() {
        super(40975);
    }

    public long getId() {
        return mId;
    }

    public void setId(long id) {
        this.mId = id;
    }

    public long getQloveUid() {
        return mQloveUid;
    }

    public void setQloveUid(long qloveUid) {
        this.mQloveUid = qloveUid;
    }
}
