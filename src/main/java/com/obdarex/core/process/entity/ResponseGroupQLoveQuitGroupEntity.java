package com.obdarex.core.process.entity;

/**
 * Response entity with event id 4131 for a QLove device leaving a group.
 */
public class ResponseGroupQLoveQuitGroupEntity extends ResponseEntity {

    private long mGid;

    /**
     * Held as a String, like ResponseGroupQLoveConfirmEntity, unlike the long QLove uid of
     * ResponseQLoveUpdataLocationEntity.
     */
    private String mQloveUid;

    public ResponseGroupQLoveQuitGroupEntity() {
        super(4131);
    }

    public long getGid() {
        return mGid;
    }

    public void setGid(long gid) {
        this.mGid = gid;
    }

    public String getQloveUid() {
        return mQloveUid;
    }

    public void setQloveUid(String qloveUid) {
        this.mQloveUid = qloveUid;
    }
}
