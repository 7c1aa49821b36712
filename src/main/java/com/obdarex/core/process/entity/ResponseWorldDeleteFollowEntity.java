/*
 * Result holder for code 36867 carrying only a gid, which is 0 until setGid runs.
 */
package com.obdarex.core.process.entity;

public class ResponseWorldDeleteFollowEntity extends ResponseEntity{

    private long gid;

    public ResponseWorldDeleteFollowEntity() {
        super(36867);
    }

    public long getGid() {
        return gid;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

}
