/*
 * Result holder for code 40969 carrying only a qloveUid, which reads 0 until it is set.
 */
package com.obdarex.core.process.entity;

public class ResponseQLoveContactUidsAddEntity extends ResponseEntity{

    private long qloveUid;

    public ResponseQLoveContactUidsAddEntity() {
        super(40969);
    }

    public long getQloveUid() {
        return qloveUid;
    }

    public void setQloveUid(long qloveUid) {
        this.qloveUid = qloveUid;
    }
}
