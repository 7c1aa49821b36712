/*
 * Result holder for code 40967 that pairs a qloveUid with a list of JyQLoveContact records; the
 * uid reads 0 and the list null until set.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyQLoveContact;

import java.util.List;

public class ResponseQLoveContactMobileAddEntity extends ResponseEntity{

    private long qloveUid;
    private List<JyQLoveContact> mContactList;

    public List<JyQLoveContact> getContactList() {
        return mContactList;
    }

    /**
     * Keeps the given list reference rather than a copy.
     */
    public void setContactList(List<JyQLoveContact> mContactList) {
        this.mContactList = mContactList;
    }

    public ResponseQLoveContactMobileAddEntity() {
        super(40967);
    }

    public long getQloveUid() {
        return qloveUid;
    }

    public void setQloveUid(long qloveUid) {
        this.qloveUid = qloveUid;
    }
}
