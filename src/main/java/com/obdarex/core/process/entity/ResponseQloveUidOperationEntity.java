package com.obdarex.core.process.entity;

/**
 * Response entity with event id 41000 for a uid confirmation; msgId and confirmId come with code 20102.
 */
public class ResponseQloveUidOperationEntity extends ResponseEntity {

    /**
     * Both ids default to 0. Per the class comment they come with result code 20102, so other
     * results may leave them 0.
     */
    private long mMsgId;

    private long mConfirmId;

    public ResponseQloveUidOperationEntity() {
        super(41000);
    }

    public long getMsgId() {
        return mMsgId;
    }

    public void setMsgId(long msgId) {
        this.mMsgId = msgId;
    }

    public long getConfirmId() {
        return mConfirmId;
    }

    public void setConfirmId(long confirmId) {
        this.mConfirmId = confirmId;
    }
}
