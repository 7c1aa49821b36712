/*
 * Result holder for code 40970 carrying only a qloveUid, which reads 0 until setQloveUid is
 * called.
 */
package com.obdarex.core.process.entity;

public class ResponseQLoveContactMobilesAddEntity extends ResponseEntity{

    private long qloveUid;

    public ResponseQLoveContactMobilesAddEntity() {
        super(40970);
    }

    public long getQloveUid() {
        return qloveUid;
    }

    public void setQloveUid(long qloveUid) {
        this.qloveUid = qloveUid;
    }
}
