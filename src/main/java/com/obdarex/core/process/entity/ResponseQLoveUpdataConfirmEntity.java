/*
 * Result holder for code 40963 carrying a single uid, which is 0 until setUid runs.
 */
package com.obdarex.core.process.entity;

public class ResponseQLoveUpdataConfirmEntity extends ResponseEntity{

    private long uid;

    public ResponseQLoveUpdataConfirmEntity() {
        super(40963);
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

}
