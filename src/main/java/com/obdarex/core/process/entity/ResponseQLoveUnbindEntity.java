/*
 * Result holder for code 40964 carrying a single uid that reads 0 until it is set.
 */
package com.obdarex.core.process.entity;

public class ResponseQLoveUnbindEntity extends ResponseEntity{

    private long uid;

    public ResponseQLoveUnbindEntity() {
        super(40964);
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
