/*
 * Carries a group id, an invite link and its deadline, each stored exactly as set and read back
 * unchanged; nothing in the class compares the deadline with the current time.
 */
package com.obdarex.core.process.entity;

/**
 * Response entity with event id 4133 carrying a generated invite link and its deadline.
 */
public class ResponseGroupInviteCodeGenEntity extends ResponseEntity {

    private long mGid;

    private String mUrl;

    /**
     * A long that reads 0 until setDeadline is called.
     */
    private long mDeadline;

    public ResponseGroupInviteCodeGenEntity() {
        super(4133);
    }

    public long getGid() {
        return mGid;
    }

    public void setGid(long gid) {
        this.mGid = gid;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    public long getDeadline() {
        return mDeadline;
    }

    public void setDeadline(long deadline) {
        this.mDeadline = deadline;
    }
}
