package com.obdarex.core.process.entity;

/**
 * Response entity with event id 40983 for a location update of a device.
 */
public class ResponseQLoveUpdataLocationEntity extends ResponseEntity {

    /**
     * The device whose location changed; 0 until setQloveUid is called.
     */
    private long mQloveUid;

    public ResponseQLoveUpdataLocationEntity() {
        super(40983);
    }

    public long getQloveUid() {
        return mQloveUid;
    }

    public void setQloveUid(long qloveUid) {
        this.mQloveUid = qloveUid;
    }
}
