/*
 * Result holder built with the fixed code 40966 for ResponseEntity, pairing a list of
 * JyQLoveContact records with a lastAccessTime value; the list reads null and the time 0 until
 * their setters run.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyQLoveContact;

import java.util.List;

public class ResponseQLoveContactGetQLoveListEntity extends ResponseEntity{

    private List<JyQLoveContact> mContactList;
    private long lastAccessTime;

    public ResponseQLoveContactGetQLoveListEntity() {
        super(40966);
    }

    public List<JyQLoveContact> getContactList() {
        return mContactList;
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes to that list show
     * through getContactList.
     */
    public void setContactList(List<JyQLoveContact> mContactList) {
        this.mContactList = mContactList;
    }

    public long getLastAccessTime() {
        return lastAccessTime;
    }

    public void setLastAccessTime(long lastAccessTime) {
        this.lastAccessTime = lastAccessTime;
    }
}
