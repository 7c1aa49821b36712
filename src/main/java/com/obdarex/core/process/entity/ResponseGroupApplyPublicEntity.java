/*
 * Holds only a gid, under the fixed code 4127, reading 0 until setGid runs.
 */
package com.obdarex.core.process.entity;

public class ResponseGroupApplyPublicEntity extends ResponseEntity {

    private long gid;

    public ResponseGroupApplyPublicEntity() {
        super(4127);
    }

    public long getGid() {
        return gid;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }
}
